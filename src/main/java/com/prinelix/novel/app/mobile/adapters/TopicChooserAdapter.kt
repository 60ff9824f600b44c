/*
 * Shows the topics of an optional TopicChooserModel as image tiles with a check mark. The chosen
 * topic ids live in a mutable set that the caller passes in and keeps sharing. A tap toggles the
 * topic's id in that set, rebinds the tile and reports the new set size to the listener;
 * getSelectedTopics returns a copy of the set.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinelix.novel.R
import com.prinelix.novel.app.TopicChooser
import com.prinelix.novel.model.TopicChooserModel

/**
 * TopicChooser's grid: a tap on a topic selects or deselects it (a fixed topic stays selected) and
 * reports the number selected to the listener.
 */
class TopicChooserAdapter(
    private val context: Context,
    private val topicChooserModel: TopicChooserModel?,
    private val selectedTopicIds: MutableSet<String>,
    private val listener: TopicChooser.SelectionListener
) : RecyclerView.Adapter<TopicChooserAdapter.TopicViewHolder>() {

    class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.requireViewById(R.id.story_image)
        val check: ImageView = itemView.requireViewById(R.id.check)
    }

    /**
     * A null model or topic list gives zero items, so the non-null assertion in onBindViewHolder
     * is reached only when topics exist.
     */
    override fun getItemCount(): Int = topicChooserModel?.topics?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder =
        TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_item, parent, false))

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = topicChooserModel!!.topics[position]
        Glide.with(context).load(topic.imageUrl).into(holder.image)
        holder.image.contentDescription = topic.name
        holder.check.visibility = if (topic.topicId in selectedTopicIds) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // Fixed topics ignore taps, so they keep whatever state the caller put in the set.
            if (topic.isFixed) return@setOnClickListener
            // remove returns false when the id was absent, and only then is it added, so one call
            // toggles membership.
            if (!selectedTopicIds.remove(topic.topicId)) selectedTopicIds.add(topic.topicId)
            // The position is read at tap time, so the right tile rebinds even if rows moved since
            // binding.
            notifyItemChanged(holder.adapterPosition)
            listener.onSelectionChanged(selectedTopicIds.size)
        }
    }

    fun getSelectedTopics(): List<String> = selectedTopicIds.toList()
}
