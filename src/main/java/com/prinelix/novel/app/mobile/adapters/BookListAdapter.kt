/*
 * Shows book covers in a RecyclerView, one row per bookList entry, and reports cover taps to the
 * optional onItemClick callback with the row index. onCreateViewHolder inflates each row and
 * stores the parent's context. bindBook later uses that context to load the cover.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NovelsExploreBookViewBinding
import app.share.ImageLoader
import com.prinelix.novel.model.BookModel

class BookListAdapter(
    private val bookList: ArrayList<BookModel>,
    private val onItemClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<BookListAdapter.BookViewHolder>() {

    /**
     * Set by onCreateViewHolder. RecyclerView creates a holder before it binds one, so bindBook
     * sees this value once it has been set.
     */
    private var context: Context? = null
    private var parent: ViewGroup? = null
    inner class BookViewHolder(val binding: NovelsExploreBookViewBinding) : RecyclerView.ViewHolder(binding.root)

    fun bindBook(
        holder: BookViewHolder,
        position: Int
    ) {
        val book = bookList[position]
        ImageLoader.loadSized(context, holder.binding.coverImage, book.imageUrl, 0, 0)
        /**
         * The click listener reads the index back from this tag, so a tap reports the position
         * from this holder's most recent bind.
         */
        holder.itemView.tag = position
        holder.binding.coverImage.setOnClickListener {
            onItemClick?.invoke(holder.itemView.tag as Int)
        }
    }



    override fun getItemCount(): Int = bookList.size

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        bindBook(
            holder,
            position
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val binding = NovelsExploreBookViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        this.context = parent.context
        this.parent = parent
        return BookViewHolder(binding)
    }

}
