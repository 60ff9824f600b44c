// Stand-in for MPAndroidChart's Legend, which no registry serves (JitPack only).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
