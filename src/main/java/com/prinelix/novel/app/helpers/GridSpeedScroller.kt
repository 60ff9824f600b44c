/*
 * Smooth scroller whose speed comes from SpeedyGridLayoutManager's numerator.
 */
package com.prinelix.novel.app.helpers

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class GridSpeedScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Milliseconds per pixel; dividing by dpi keeps the physical speed the same across screens,
     * e.g. 2000 / 480 ≈ 4.17 ms per pixel.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        SpeedyGridLayoutManager.getScrollSpeedNumerator() / displayMetrics.densityDpi

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
        super.computeScrollVectorForPosition(targetPosition)
}
