/*
 * Lays items out so the first one can sit in the middle, and shrinks each child the farther it is
 * from the center during horizontal scrolling. onAttachedToWindow stores the RecyclerView that
 * measureChildWithMargins later pads, so padding works only after attachment. When there are no
 * children yet, onLayoutChildren measures position 0 first, so the padding is set before items are
 * placed.
 */
package com.prinelix.novel.app.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CenterLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
): LinearLayoutManager(context, orientation, reverseLayout) {

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        // The adapter position is read from the layout params, and only position 0 causes padding.
        val params = child.layoutParams as RecyclerView.LayoutParams
        val adapterPosition: Int = params.viewAdapterPosition
        super.measureChildWithMargins(child, widthUsed, heightUsed)
        // Pad both ends so the first item can be laid out in the center
        if (adapterPosition == 0 && orientation == HORIZONTAL) {
            // Half the leftover width: a width of 1080 and a 600-wide child give 240, and a child
            // wider than the list gives 0.
            val padding: Int = ((width - child.getMeasuredWidth()) / 2).coerceAtLeast(0)
            // Both branches end with the start and end padding set to the same value and differ
            // only in the order of the two calls.
            if (!reverseLayout) {
                if (adapterPosition == 0) {
                    recyclerView.setPaddingRelative(padding, recyclerView.paddingTop,
                        recyclerView.paddingEnd, recyclerView.paddingBottom)
                    recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, padding, recyclerView.paddingBottom)
                }
            } else {
                if (adapterPosition == 0) {
                    recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, padding, recyclerView.paddingBottom)
                    recyclerView.setPaddingRelative(padding, recyclerView.paddingTop, recyclerView.paddingEnd, recyclerView.paddingBottom)
                }
            }
        }
    }

    /**
     * Set in onAttachedToWindow; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView:RecyclerView
    private val edgeScaleFactor = 0.4f
    private val centerRangeFactor = 0.6f

    override fun onAttachedToWindow(view: RecyclerView) {
        recyclerView = view
        super.onAttachedToWindow(view)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // A scrap view for position 0 is measured only to set the padding, then returned to the
        // recycler.
        if (childCount == 0 && state.itemCount > 0) {
            val scrap = recycler.getViewForPosition(0)
            measureChildWithMargins(scrap, 0, 0)
            recycler.recycleView(scrap)
        }
        super.onLayoutChildren(recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return if (orientation == HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            val midpoint = width / 2f
            val effectiveRange = midpoint * centerRangeFactor
            val centerZoomRatio = 1f - edgeScaleFactor / 2
            // Scale children down the farther they are from the horizontal center
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val childMidpoint =
                    (getDecoratedRight(child!!) + getDecoratedLeft(child)) / 2f
                val distance = effectiveRange.coerceAtMost(abs(midpoint - childMidpoint))
                // With a width of 1000, the midpoint is 500, the range is 300 and the center ratio
                // is 0.8, so a distance of 0 gives 1.0, 150 gives 0.9, and 300 or more gives 0.8.
                val scale = (centerZoomRatio - 1f) * distance / effectiveRange + 1f
                child.scaleX = scale
                child.scaleY = scale
            }
            // Returns the distance actually scrolled; in vertical orientation no horizontal scroll
            // is consumed, so the result is 0.
            scrolled
        } else 0
    }

}
