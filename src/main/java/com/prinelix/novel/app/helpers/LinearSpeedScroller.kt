/*
 * Smooth scroller whose speed comes from SpeedyLinearLayoutManager's numerator.
 */
package com.prinelix.novel.app.helpers

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class LinearSpeedScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Milliseconds per pixel scaled by density, e.g. 150 / 480 ≈ 0.31 ms per pixel.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        SpeedyLinearLayoutManager.getScrollSpeedNumerator() / displayMetrics.densityDpi

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
        super.computeScrollVectorForPosition(targetPosition)
}
