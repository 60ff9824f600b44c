/*
 * GridLayoutManager whose smooth scrolls run through GridSpeedScroller; its companion holds the
 * numerator that scroller divides by density.
 */
package com.prinelix.novel.app.helpers

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpeedyGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // A null RecyclerView throws here.
        val linearSmoothScroller = GridSpeedScroller(recyclerView!!.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    companion object {
        /**
         * 2000 / dpi gives about 2000 ms per inch, far slower than the linear manager's 150.
         */
        private const val SCROLL_SPEED_NUMERATOR = 2000f
        fun getScrollSpeedNumerator(): Float = SCROLL_SPEED_NUMERATOR
    }

}
