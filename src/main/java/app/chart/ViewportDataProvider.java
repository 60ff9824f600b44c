/*
 * Adds to the chart provider a highlight lookup by touch point, combined data, and the visible x
 * range.
 */
package app.chart;

import data.CombinedData;

import highlight.Highlight;

import transform.Transformer;

public interface ViewportDataProvider extends ChartDataProvider {
    Highlight getHighlightByTouchPoint(final Transformer.Touch touch);

    CombinedData getData();

    float getHighestVisibleX();

    float getLowestVisibleX();
}
