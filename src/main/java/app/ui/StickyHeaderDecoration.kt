/*
 * Draws a header over a RecyclerView for each run of consecutive items sharing an adapter item id,
 * pinning the topmost run's header to the top and letting the next run's header push it up.
 * getItemOffsets and onDrawOver both get headers through obtainHeaderView, which creates, binds,
 * measures and caches a holder per item id. onDrawOver stores where it drew each header as that
 * view's translation, which findHeaderAt then hit-tests. With headerless true, the default, header
 * height counts as zero, so no space is reserved above runs.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(
    private val adapter: ListAdapterHost,
    private val headerless: Boolean = true
) : RecyclerView.ItemDecoration() {
    /**
     * Maps an item id to its bound header holder and is filled lazily; a cached holder is returned
     * without being rebound.
     */
    private val headerViews = HashMap<Long, RecyclerView.ViewHolder>()

    
    private fun obtainHeaderView(parent: RecyclerView, itemPosition: Int): RecyclerView.ViewHolder {
        val itemId = adapter.getItemId(itemPosition)
        if (headerViews.containsKey(itemId)) {
            return headerViews[itemId]!!
        }

        val holder = adapter.createFooterViewHolder(parent)
        val view = holder.itemView
        adapter.bindItem(holder, itemPosition)

        // Uses the parent's exact width minus padding and a wrapped height, then lays out at 0,0
        // so placement comes only from canvas translation.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.measuredWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.measuredHeight, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        headerViews[itemId] = holder
        return holder
    }

    private fun getHeaderHeight(header: View): Int {
        return when {
            headerless -> 0
            else -> header.height
        }
    }

    /**
     * Returns the y at which to draw an item's header; only the first laid-out child can stick,
     * and only the first following child of another group is checked. Example with headerless
     * false: a 40 px header and that child at y 60 with its own 40 px header give shiftTop 60 - 80
     * = -20, drawing the header 20 px above the top; a shiftTop of 0 or more instead clamps
     * childTop to at least 0.
     */
    private fun calculateHeaderOffset(parent: RecyclerView, itemView: View, header: View, adapterPosition: Int, layoutPosition: Int): Int {
        val headerHeight = getHeaderHeight(header)
        var childTop = itemView.y.toInt() - headerHeight

        if (layoutPosition == 0) {
            val count = parent.childCount
            val currentId = adapter.getItemId(adapterPosition)
            for (i in 1 until count) {
                val next = parent.getChildAt(i)
                val nextPosition = parent.getChildAdapterPosition(next)
                
                // See if there is a next header...
                if (nextPosition == RecyclerView.NO_POSITION || adapter.getItemId(nextPosition) == currentId) {
                    continue
                }

                // ...which would make us push above the bounds of the RecyclerView...
                val shiftTop = parent.getChildAt(i).y.toInt() - (headerHeight + obtainHeaderView(parent, nextPosition).itemView.height)

                // ...in which case that becomes the top offset.
                if (shiftTop < 0) {
                    return shiftTop
                }
                break
            }
            childTop = Math.max(0, childTop)
        }

        return childTop
    }

    private fun hasHeader(position: Int): Boolean {
        // RecyclerView.NO_ID marks an item with no header.
        return adapter.getItemId(position) != RecyclerView.NO_ID
    }

    private fun isFirstInGroup(position: Int): Boolean {
        return if (position == 0) {
            true
        } else {
            val prevGroupId = adapter.getItemId(position - 1)
            val groupId = adapter.getItemId(position)
            prevGroupId != groupId
        }
    }

    /**
     * Headers are laid out at 0,0, so bounds plus translation give where onDrawOver last drew
     * them; the first cached match wins.
     */
    fun findHeaderAt(x: Float, y: Float): View? {
        for (entry in headerViews.values) {
            val headerView = entry.itemView
            val translateX = ViewCompat.getTranslationX(headerView)
            val translateY = ViewCompat.getTranslationY(headerView)

            if (x >= headerView.left + translateX && x <= headerView.right + translateX && y >= headerView.top + translateY && y <= headerView.bottom + translateY) {
                return headerView
            }
        }
        return null
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        // Reserves room only above the first item of each headed group, and stays 0 while
        // headerless is true.
        val headerHeight = if (pos != RecyclerView.NO_POSITION && hasHeader(pos) && isFirstInGroup(pos)) {
            getHeaderHeight(obtainHeaderView(parent, pos).itemView)
        } else {
            0
        }
        outRect.set(0, headerHeight, 0, 0)
    }

    fun isTouchOnHeader(e: MotionEvent): Boolean {
        return findHeaderAt(e.x, e.y) != null
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.childCount
        // NO_ID is also -1, but hasHeader filters those items out, so the first headed child
        // always differs from this start value.
        var previousHeaderId: Long = -1

        for (layoutPos in 0 until count) {
            val child = parent.getChildAt(layoutPos)
            val adapterPos = parent.getChildAdapterPosition(child)
            if (adapterPos != RecyclerView.NO_POSITION && hasHeader(adapterPos)) {
                val headerId = adapter.getItemId(adapterPos)
                // Children are visited in layout order, so a group's header is drawn once, at its
                // first visible child.
                if (headerId != previousHeaderId) {
                    previousHeaderId = headerId

                    val header = obtainHeaderView(parent, adapterPos)
                    val headerView = header.itemView

                    canvas.save()
                    val left = child.left
                    // headerSpacing is subtracted from every drawn header's top; the same
                    // translation is stored on the view for findHeaderAt.
                    val top = calculateHeaderOffset(parent, child, headerView, adapterPos, layoutPos) - headerSpacing
                    canvas.translate(left.toFloat(), top.toFloat())
                    headerView.translationX = left.toFloat()
                    headerView.translationY = top.toFloat()
                    headerView.draw(canvas)
                    canvas.restore()
                }
            }
        }
    }

    companion object {
        private const val headerSpacing = 58
    }
}
