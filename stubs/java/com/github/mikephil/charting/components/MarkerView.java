// Stand-in for MPAndroidChart's MarkerView, which no registry serves (JitPack only): a layout the
// chart shows at a touched entry after refreshContent.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {
    private LineChart mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(LineChart chart) {
        mChart = chart;
    }

    /**
     * Does nothing here, unlike MPAndroidChart, whose version measures and lays out the marker
     * view.
     */
    public void refreshContent(Entry e, Highlight highlight) {
    }
}
