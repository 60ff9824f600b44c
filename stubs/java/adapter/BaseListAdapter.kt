// Stand-in for MultiLevelExpIndListAdapter (the multi-level expandable list adapter that the
// reader's table of contents extends; no registry serves it): a RecyclerView adapter over entries
// whose children show under them when expanded and hide again when collapsed.
package adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter(list: List<Entry>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** An entry of the list; isGroup is true while its children are collapsed into it. */
    interface Entry {
        val children: List<Entry>?
        var isGroup: Boolean
    }

    private val items = ArrayList<Entry>(list.orEmpty())

    fun getItem(position: Int): Any = items[position]

    override fun getItemCount() = items.size

    fun toggle(position: Int) {
        val entry = items[position]
        if (entry.isGroup) {
            val children = entry.children.orEmpty()
            items.addAll(position + 1, children)
            entry.isGroup = false
            notifyItemRangeInserted(position + 1, children.size)
        } else {
            var end = position + 1
            while (end < items.size && isUnder(items[end], entry)) end++
            val hidden = items.subList(position + 1, end)
            hidden.forEach { if (!it.children.isNullOrEmpty()) it.isGroup = true }
            hidden.clear()
            entry.isGroup = true
            notifyItemRangeRemoved(position + 1, end - position - 1)
        }
    }

    private fun isUnder(item: Entry, parent: Entry): Boolean =
        parent.children.orEmpty().any { it === item || isUnder(item, it) }
}
