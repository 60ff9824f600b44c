// Stand-in for MPAndroidChart's ComponentBase, which no registry serves (JitPack only): holds the
// settings the app makes; the stand-in chart draws nothing.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
