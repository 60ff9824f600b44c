/*
 * LinearLayoutManager whose smooth scrolls run through LinearSpeedScroller. The two constructors
 * forward unchanged to LinearLayoutManager, one for code with orientation and reverse flags, the
 * other for attribute-based creation.
 */
package com.prinelix.novel.app.helpers

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // A fresh scroller is built for each call, and its target is set before startSmoothScroll
        // runs it.
        val linearSmoothScroller = LinearSpeedScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    companion object {
        /**
         * Read by LinearSpeedScroller: divided by screen dpi it yields milliseconds per pixel, so
         * an inch of scrolling takes about 150 ms on any density.
         */
        private const val MILLIS_PER_INCH = 150f
        fun getScrollSpeedNumerator(): Float = MILLIS_PER_INCH
    }

}
