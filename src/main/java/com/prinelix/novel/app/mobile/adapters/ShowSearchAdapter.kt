/*
 * Lists SearchModel results with title, creator name and an avatar loaded through ImageLoader with
 * a placeholder drawable. A tapped row is passed to onItemClick, which each subclass supplies.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import com.prinelix.novel.model.SearchModel
import app.databinding.ShowSuggestionRowBinding
import app.share.ImageLoader

abstract class ShowSearchAdapter(
    private val context: Context,
    private val searchResults: ArrayList<SearchModel>?
) :
    RecyclerView.Adapter<ShowSearchAdapter.SearchResultViewHolder>() {

    inner class SearchResultViewHolder(val binding: ShowSuggestionRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Called from the row's click listener with the model read at bind time.
     */
    abstract fun onItemClick(searchModel: SearchModel)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val binding = ShowSuggestionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchResultViewHolder(binding)
    }

    override fun getItemCount(): Int = searchResults?.size ?: 0

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // Indexes by adapterPosition rather than the position argument. The !! holds because a
        // null list reports zero items and so is never bound.
        val model = searchResults!![holder.adapterPosition]
        holder.binding.descriptionText.text = model.title
        holder.binding.nameText.text = model.creatorName
        ImageLoader.loadTransformed(
            context,
            holder.binding.avatarImage,
            model.imageUrl,
            null,
            context.resources.getDrawable(R.drawable.placeholder_shows_light),
            0,
            0
        )
        holder.itemView.setOnClickListener{
            onItemClick(model)
        }
    }
}
