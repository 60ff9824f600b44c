/*
 * A viewport provider that also exposes its data as line data.
 */
package app.chart;

import data.LineData;

public interface LineChartDataProvider extends ViewportDataProvider {
    LineData getLineData();
}
