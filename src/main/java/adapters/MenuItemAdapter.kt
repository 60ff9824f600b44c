/*
 * Lists Android MenuItems in a RecyclerView as popup rows, each showing the item's title and icon.
 * Taps are forwarded to the callback passed in. The rows come from a private mutable list that
 * setItems replaces as a whole.
 */
package adapters

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommentsPopupItemBinding

class MenuItemAdapter(private val callback: (MenuItem) -> Unit) :
    RecyclerView.Adapter<MenuItemAdapter.MenuItemViewHolder>() {
    
    private val items = mutableListOf<MenuItem>()
    
    override fun getItemCount(): Int = items.size
    
    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        // The divider shows on every row except the last. For example, with 3 items, positions 0
        // and 1 get one and position 2 does not.
        holder.bind(items[position], items.size - 1 != position)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        return MenuItemViewHolder(
            CommentsPopupItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            callback
        )
    }
    
    fun setItems(items: List<MenuItem>) {
        this.items.clear()
        this.items.addAll(items)
        // Refreshes every row, because the whole list has been replaced.
        this.notifyDataSetChanged()
    }
    
    class MenuItemViewHolder(
        private val binding: CommentsPopupItemBinding,
        callback: (MenuItem) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        
        /**
         * The click listener is attached once per holder and reads this at click time, so it acts
         * on whatever bind last set. bind must run before any click, or reading the lateinit field
         * throws.
         */
        private lateinit var currentItem: MenuItem
        
        init {
            binding.root.setOnClickListener { callback.invoke(currentItem) }
        }
        
        fun bind(item: MenuItem, showDivider: Boolean) {
            currentItem = item
            
            binding.itemText.text = item.title
            binding.itemIcon.setImageDrawable(item.icon)
            // Hidden items collapse to GONE but still count in getItemCount and in the divider
            // rule.
            binding.root.visibility = if (item.isVisible) View.VISIBLE else View.GONE
            binding.root.isEnabled = item.isEnabled
            binding.divEnd.visibility = if (showDivider) View.VISIBLE else View.GONE
        }
    }
}
