/*
 * Holds a private list of up-next books that updateItems swaps wholesale before redrawing every
 * row, since no finer change is reported. Each row builds its horizontal tag list once in its
 * holder, and bind refills the tags, the title and the cover for whichever book the row now shows.
 */
package com.prinelix.novel.app.implicitplaylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UpNextItemBinding
import app.explore.UpNextAdapter2
import app.novel.home.UpNextChapter
import app.share.ImageLoader

/**
 * The up-next list: each book's cover, name, stats and tags. The cover plays the book; the rest of
 * the row opens its details.
 */
class UpNextAdapter(
    private val itemClick: (UpNextChapter, Int) -> Unit,
    private val detailsClick: (UpNextChapter) -> Unit
) : RecyclerView.Adapter<UpNextAdapter.UpNextViewHolder>() {

    /**
     * The books are copied in, so a later change to the list that was passed in does not show
     * here.
     */
    private val items = mutableListOf<UpNextChapter>()

    fun updateItems(books: List<UpNextChapter>) {
        items.clear()
        items.addAll(books)
        notifyDataSetChanged()
    }

    inner class UpNextViewHolder(private val binding: UpNextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val tagAdapter = UpNextAdapter2()

        init {
            binding.itemList.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.itemList.adapter = tagAdapter
        }

        fun bind(book: UpNextChapter) {
            binding.titleText.text = book.novelName
            ImageLoader.loadSized(binding.root.context, binding.coverImage, book.novelImage, 0, 0)
            tagAdapter.updateTags(book)
            // bindingAdapterPosition is read when the tap happens, not at bind time, so the index
            // follows moved rows; it is RecyclerView.NO_POSITION if the row is being removed.
            binding.artContainer.setOnClickListener { itemClick(book, bindingAdapterPosition) }
            binding.root.setOnClickListener { detailsClick(book) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UpNextViewHolder(UpNextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: UpNextViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
