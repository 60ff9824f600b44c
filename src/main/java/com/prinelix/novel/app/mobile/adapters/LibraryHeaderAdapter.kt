/*
 * Drives an image slider from a list of header entries, loading each entry's image and passing its
 * click URL to the optional callback; with two or more entries it cycles through them by mapping a
 * huge position range back onto the list.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SliderViewBinding
import app.share.ImageLoader
import com.prinelix.novel.model.LibraryHeaderModel

class LibraryHeaderAdapter(private var items: ArrayList<LibraryHeaderModel.Entity>?, private val onItemClick: ((String?) -> Unit)?) :
    RecyclerView.Adapter<LibraryHeaderAdapter.LibraryHeaderViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView calls before it binds a
     * holder, so binding can load images without a context argument.
     */
    private var context: Context? = null

    class LibraryHeaderViewHolder(val binding: SliderViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        if (items.isNullOrEmpty()) {
            return 0
        }
        if (items?.size == 1) {
            return 1
        }
        // Practically endless count so several header items loop while scrolling
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(viewHolder: LibraryHeaderViewHolder, position: Int) {
        // Folds the looping position back onto the list: with 3 entries, position 7 maps to entry
        // 1. A zero divisor is never reached, because an empty or null list reports no items and
        // nothing is bound.
        val actualPosition = position % (items?.size ?: 0)
        context?.let { ctx ->
            ImageLoader.loadSized(ctx, viewHolder.binding.image, items?.get(actualPosition)?.imageUrl, 0, 0)
        }

        viewHolder.itemView.setOnClickListener {
            onItemClick?.invoke(items?.get(actualPosition)?.onClickUrl)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LibraryHeaderViewHolder {
        context = parent.context

        val binding = SliderViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return LibraryHeaderViewHolder(binding)
    }

}
