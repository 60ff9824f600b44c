// Stand-in for MPAndroidChart's ValueFormatter, which no registry serves (JitPack only).
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
