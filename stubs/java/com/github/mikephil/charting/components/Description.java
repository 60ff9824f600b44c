// Stand-in for MPAndroidChart's Description, which no registry serves (JitPack only).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
