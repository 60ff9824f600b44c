/*
 * Lists StoryModel shows in a RecyclerView, one inflated ShowCreationRowBinding per row with
 * title, episode count and image. A tap hands that row's StoryModel to the ShowSelectListener.
 * updateShows swaps the whole list and redraws every row.
 */
package com.prinelix.novel.app.mobile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShowCreationRowBinding
import app.share.ImageLoader
import com.prinelix.novel.app.models.StoryModel

/**
 * The writer's own shows in the upload screen's sheet (show_creation_list_row): a tap picks the
 * show that the story is uploaded to.
 */
class ExistingShowsAdapter(
    private val fragment: Fragment,
    private var shows: List<StoryModel>,
    private val listener: ShowSelectListener
) : RecyclerView.Adapter<ExistingShowsAdapter.ShowViewHolder>() {

    interface ShowSelectListener {
        fun onShowSelected(storyModel: StoryModel)
    }

    class ShowViewHolder(val binding: ShowCreationRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list is treated as empty, so the count drops to zero instead of failing. No diff is
     * made, so every row is redrawn.
     */
    fun updateShows(shows: List<StoryModel>?) {
        this.shows = shows ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = shows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShowViewHolder(ShowCreationRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ShowViewHolder, position: Int) {
        val show = shows[position]
        holder.binding.titleText.text = show.title
        holder.binding.subtitleText.text = "${show.episodesCountOfShow} episodes"
        ImageLoader.loadPlain(fragment.context, holder.binding.imageView, show.imageUrl)
        // The listener captures this row's model at bind time, and a recycled holder gets a new
        // listener for its new show.
        holder.itemView.setOnClickListener { listener.onShowSelected(show) }
    }
}
