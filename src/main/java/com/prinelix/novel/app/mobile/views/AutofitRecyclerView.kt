/*
 * A RecyclerView that always lays out items in a GridLayoutManager and, when android:columnWidth
 * is set, recomputes the column count from its measured width on every measure.
 */
package com.prinelix.novel.app.mobile.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class AutofitRecyclerView : RecyclerView {

    private var gridLayoutManager: GridLayoutManager? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    private var columnWidth = -1

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if(attrs != null){
            val attributesArray = context.obtainStyledAttributes(
                attrs,
                intArrayOf(
                    android.R.attr.columnWidth
                )
            )
            columnWidth = attributesArray.getDimensionPixelSize(0, -1)
            attributesArray.recycle()
        }
        gridLayoutManager = GridLayoutManager(this.context, 1)
        layoutManager = gridLayoutManager
    }


    override fun onMeasure(
        widthSpec: Int,
        heightSpec: Int
    ) {
        super.onMeasure(widthSpec, heightSpec)
        // Example: 1080 px wide with 300 px columns gives 3 spans; a view narrower than one column
        // still gets 1. Without the attribute columnWidth stays -1 and the span count stays 1.
        if (columnWidth > 0) {
            val spanCount = max(
                1,
                measuredWidth / columnWidth
            )
            gridLayoutManager!!.spanCount = spanCount
        }
    }
}
