// Stand-in for MPAndroidChart's AxisBase, which no registry serves (JitPack only).
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    public float mAxisMinimum;
    public float mAxisMaximum;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;

    /**
     * This only stores the value, whereas MPAndroidChart also marks the minimum as custom and
     * updates the axis range.
     */
    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }
}
