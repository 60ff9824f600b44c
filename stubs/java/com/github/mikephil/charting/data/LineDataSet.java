// Stand-in for MPAndroidChart's LineDataSet, which no registry serves (JitPack only): the entries
// of one line and the looks the app sets (the stand-in chart draws nothing).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;
import java.util.List;

public class LineDataSet {
    private final List<Entry> mEntries;
    private final String mLabel;
    private int mColor;
    private int mCircleColor;
    private int mValueTextColor;
    private boolean mDrawValues = true;
    private boolean mDrawFilled;
    private boolean mDrawCircleHole = true;
    private Drawable mFillDrawable;
    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private float mFormSize = 8f;
    private float mValueTextSize = 17f;

    public LineDataSet(List<Entry> yVals, String label) {
        mEntries = yVals;
        mLabel = label;
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    public void setColor(int color) { mColor = color; }
    public void setCircleColor(int color) { mCircleColor = color; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
    public void setLineWidth(float width) { mLineWidth = width; }
    public void setCircleRadius(float radius) { mCircleRadius = radius; }
    public void setFormSize(float size) { mFormSize = size; }
    public void setValueTextSize(float size) { mValueTextSize = size; }
    /**
     * Does nothing here, unlike MPAndroidChart, which draws the line in dashes of the given
     * lengths.
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { }
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) { }
    /**
     * Empty here, while MPAndroidChart recalculates the set's minimum and maximum values.
     */
    public void notifyDataSetChanged() { }
}
