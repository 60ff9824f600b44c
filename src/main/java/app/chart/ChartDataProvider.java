/*
 * Read-only chart contract for the data, the highlight distance limit, the visible-count limit and
 * the y bounds.
 */
package app.chart;

import data.ChartData;

public interface ChartDataProvider {
    ChartData getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();

    float getYChartMax();

    float getYChartMin();
}
