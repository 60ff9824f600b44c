// Stand-in for MPAndroidChart's LineData, which no registry serves (JitPack only).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.List;

public class LineData {
    private final List<LineDataSet> mDataSets;
    private ValueFormatter mFormatter;

    public LineData(List<LineDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }

    public void setValueFormatter(ValueFormatter f) {
        mFormatter = f;
    }

    /**
     * Empty here; MPAndroidChart recalculates the data's minimum and maximum values.
     */
    public void notifyDataChanged() {
    }
}
