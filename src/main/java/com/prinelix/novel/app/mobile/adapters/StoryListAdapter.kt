/*
 * Shows stories in a list. Each row loads the story image with Glide tied to the given fragment,
 * shows the title and an episode count, and reports taps to StoryClickListener. replaceStories
 * swaps the whole list in place.
 */
package com.prinelix.novel.app.mobile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinelix.novel.app.models.StoryModel
import app.databinding.ShowCreationRowBinding

class StoryListAdapter(
    private val scope: Fragment,
    private val newShows: ArrayList<StoryModel>?,
    private val listener: StoryClickListener
) : RecyclerView.Adapter<StoryListAdapter.StoryViewHolder>() {

    inner class StoryViewHolder(val binding: ShowCreationRowBinding) : RecyclerView.ViewHolder(binding.root)

    interface StoryClickListener{
        fun onStoryClicked(storyModel: StoryModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val binding = ShowCreationRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoryViewHolder(binding)
    }

    override fun getItemCount(): Int = newShows?.size ?: 0

    /**
     * The held list must be non-null, or !! throws. It must also be a different list from the
     * argument, since the held one is cleared before copying.
     */
    fun replaceStories(newShows: List<StoryModel>){
        this.newShows!!.clear()
        this.newShows.addAll(newShows)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        val storyModel = newShows!![position]
        holder.itemView.setOnClickListener {
            listener.onStoryClicked(storyModel)
        }
        Glide.with(scope)
            .load(storyModel.imageUrl)
            .into(holder.binding.imageView)

        holder.binding.subtitleText.text = storyModel.title
        // The episode count as plain text; for example, 12 gives "12 Episodes".
        holder.binding.titleText.text = "${storyModel.episodesCountOfShow} Episodes"
    }
}
