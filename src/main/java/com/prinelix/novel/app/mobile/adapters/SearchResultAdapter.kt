/*
 * Lists search results as rows with a title and an avatar image, and hands the tapped result to
 * onSearchItemClick, which each concrete subclass must implement.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserCommentTagBinding
import app.share.ImageLoader
import com.prinelix.novel.model.SearchModel

abstract class SearchResultAdapter(private val context: Context, private val items: ArrayList<SearchModel>?) :
    RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>() {

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // The non-null assertion holds because a null list reports zero items, so no row is bound.
        // The item is looked up by holder.adapterPosition rather than by the position argument.
        val searchModel = items!![holder.adapterPosition]

        holder.binding.userName.text = searchModel.title
        ImageLoader.loadAvatar(context, holder.binding.userAvatar, searchModel.imageUrl, 0, 0)

        // The listener captures the result read at bind time, and rebinding the holder replaces
        // it.
        holder.binding.root.setOnClickListener {
            onSearchItemClick(searchModel)
        }
    }

    inner class SearchResultViewHolder(val binding: UserCommentTagBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchResultViewHolder {

        val binding = UserCommentTagBinding.inflateView(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return SearchResultViewHolder(binding)
    }

    abstract fun onSearchItemClick(item: SearchModel?)

}
