/*
 * Shrinks the visible children of a linear RecyclerView layout by their distance from the
 * viewport's center along the scroll axis, so the item nearest the middle is drawn largest. Each
 * scroll override first lets LinearLayoutManager move the views, then rescales every attached
 * child from its new decorated position. Only the override matching the current orientation does
 * any work. Both overrides read shrinkFactor and focusRangeRatio.
 */
package com.prinelix.novel.app.helpers

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * LinearLayoutManager(null) uses the Context constructor, so the layout starts with the default
 * vertical orientation.
 */
class CenterFocussedLinearLayoutManager protected constructor() : LinearLayoutManager(null) {

    /**
     * Fraction removed from a child's scale at or beyond the focus range; 0 keeps every child at
     * full size.
     */
    private var shrinkFactor = 0.0f
    /**
     * Focus range as a fraction of half the viewport size; at 0, d1 is 0 and every child takes s1.
     */
    private var focusRangeRatio = 0.0f

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        if (orientation == LinearLayout.VERTICAL) return 0

        // Scrolling first ensures the scale pass below measures the post-scroll child positions.
        val res = super.scrollHorizontallyBy(dx, recycler, state)

        val mid = width / 2.0f
        val d0 = 0.0f
        val d1 = mid * focusRangeRatio
        val s0 = 1.0f
        val s1 = 1.0f - shrinkFactor
        // Scale each child linearly from s0 at the center to s1 at distance d1 and beyond
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
            // Clamping to d1 keeps children past the focus range at exactly s1 instead of
            // shrinking further.
            val d = min(d1, abs(mid - childMid))
            // Example: width 1000 gives mid 500; ratio 0.5 gives d1 250; shrinkFactor 0.2 gives s1
            // 0.8; a child centered at 625 has d 125, so scale = 125 * (-0.2) / 250 + 1 = 0.9.
            val scale = if (d1 > d0) (d - d0) * (s1 - s0) / (d1 - d0) + s0 else s1
            child.scaleX = scale
            child.scaleY = scale
        }
        // Returns the distance the parent actually consumed, so the RecyclerView's edge and fling
        // handling is unchanged.
        return res

    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {

        // The mirror of the horizontal case: no vertical scrolling is consumed in a horizontal
        // layout.
        if (orientation == LinearLayout.HORIZONTAL) return 0

        val res = super.scrollVerticallyBy(dy, recycler, state)

        // Same interpolation as the horizontal pass, using height and top/bottom edges instead of
        // width and left/right.
        val mid = height / 2.0f
        val d0 = 0.0f
        val d1 = mid * focusRangeRatio
        val s0 = 1.0f
        val s1 = 1.0f - shrinkFactor
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f
            val d = min(d1, abs(mid - childMid))
            val scale = if (d1 > d0) (d - d0) * (s1 - s0) / (d1 - d0) + s0 else s1
            child.scaleX = scale
            child.scaleY = scale
        }

        return res
    }
}
