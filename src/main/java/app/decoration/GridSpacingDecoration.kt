package app.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * this class adds item spacing to the grid layout
 *
 * alignEdges refer to if should apply spacing in edges or just between the items
 */
class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val alignEdges: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount

        // Each column's left and right offsets together equal spacing, and touching sides of
        // neighbours also add up to spacing. With spanCount 3 and spacing 30, columns get (left,
        // right) 30/10, 20/20, 10/30.
        if (alignEdges) {

            // Spread the left and right spacing across the columns
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            // Apply top spacing to items in the first row
            if (position < spanCount) {
                outRect.top = spacing
            }

            // Apply bottom spacing the all the elements
            outRect.bottom = spacing

        } else {

            // Spread the left and right spacing across the columns
            outRect.left = column * spacing / spanCount
            // Outer edges get nothing here. With spanCount 3 and spacing 30, columns get (left,
            // right) 0/20, 10/10, 20/0.
            outRect.right = spacing - (column + 1) * spacing / spanCount

            // Apply top spacing to items in rows other than the first row
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
