// Stand-in for MPAndroidChart's YAxis, which no registry serves (JitPack only).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
