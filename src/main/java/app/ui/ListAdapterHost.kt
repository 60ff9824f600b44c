/*
 * Nothing beyond these members is asked of an implementer: ids, a count, a default row height, and
 * holders made and bound by position.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose rows can carry a sticky header (StickyHeaderDecoration): rows of one group share
 * an item id, and the header holder is created and bound through the adapter.
 */
interface ListAdapterHost {
    fun getItemId(position: Int): Long
    fun getItemCount(): Int
    fun getDefaultItemHeight(): Int
    fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    fun bindItem(holder: RecyclerView.ViewHolder, position: Int)
}
