/*
 * Sets each grid cell's offsets so that, across the parent's width, neighbouring cells in a row
 * are separated by about spacing pixels, the outer columns touch the parent's edges, and every row
 * after the first gets spacing above it. Columns and rows are derived from the item's layout
 * position and spanCount.
 */
package app.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * This Item Decoration provides spacing within items of a Grid View.
 */

class ItemSpacingDecoration(
    private val spacing: Int,
    // number of columns in each row
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val parentWidth = parent.width.toFloat()
        val spacingFloat = spacing.toFloat()
        val spaceLeft = parentWidth - (spacingFloat * (spanCount - 1))
        // This is the width each cell must give up for the row to fit. With width 1000, spacing 30
        // and spanCount 3: spaceLeft is 940, 1000/3 is 333, 940/3 truncates to 313, so extraWidth
        // is 20. The column offsets are then 0|20, 10|10 and 20|0, giving gaps of 30.
        val extraWidth = parent.width / spanCount - (spaceLeft / spanCount).toInt()


        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewLayoutPosition

        if (position < spanCount) { // top spacing
            outRect.top = 0
        } else {
            outRect.top = spacing
        }
        if (position % spanCount == 0) {
            outRect.left = 0
            outRect.right = extraWidth
        } else if ((position + 1) % spanCount == 0) {
            outRect.right = 0
            outRect.left = extraWidth
        } else if (position % spanCount == 1) {
            outRect.left = spacing - extraWidth
            if ((position + 2) % spanCount == 0) {
                outRect.right = spacing - extraWidth
            } else {
                outRect.right = spacing / 2
            }
        } else {
            if ((position + 2) % spanCount == 0) {
                outRect.left = spacing / 2
                outRect.right = spacing - extraWidth
            } else {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }

        outRect.bottom = 0
    }
}
