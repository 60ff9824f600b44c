/*
 * Renders related shows as rows with a title, a creator name, a formatted play count, an HTML
 * description, a cover image and a color-tinted rating badge. onCreateViewHolder inflates
 * TagFeedRowBinding, whose child views RelatedShowViewHolder keeps in fields. onBindViewHolder
 * casts the holder and delegates to bindShow. A tap logs the click through the view model's event
 * use case and posts a ShowClickEvent on the default EventBus.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TagFeedRowBinding
import app.events.ShowClickEvent
import app.share.ImageLoader
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.R
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus

class RelatedShowAdapter(
    private val context: Context,
    private val stories: List<StoryModel>?,
    private val exploreViewModel: ExploreViewModel,
    private val source: String,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks each child view up once when the holder is created, so that binding only sets values.
     */
    inner class RelatedShowViewHolder(itemView: TagFeedRowBinding) : RecyclerView.ViewHolder(itemView.root) {
        val showNameView: TextView = itemView.showName
        val showImageView: ImageView = itemView.showImage
        val creatorNameView: TextView = itemView.creatorName
        val playsView: TextView = itemView.numberOfPlays
        val descView: TextView = itemView.recommendShowDesc
        val ratingView: TextView = itemView.showRating

    }

    /**
     * Compact mode separates block-level elements with single line breaks rather than blank lines.
     */
    private fun setHtmlText(view: TextView, html: String) {
        val flags = Html.FROM_HTML_MODE_COMPACT
        view.text = Html.fromHtml(html, flags)
    }

    /**
     * A null list gives zero rows, so the non-null assertion in bindShow runs only when the list
     * exists.
     */
    override fun getItemCount(): Int {
        return stories?.size ?: 0
    }


    fun bindShow(holder: RelatedShowViewHolder, position: Int) {

        // The item comes from the position passed at bind time, which trackClick below also
        // gets.
        val bindingPosition = position
        val model = stories!![bindingPosition]
        holder.showNameView.text = model.title
        if (model.userInfo != null)
            holder.creatorNameView.text = model.userInfo?.fullName
        // When storyStats or its total plays is null, the let is skipped and the text is set to
        // null, which a TextView shows as empty.
        holder.playsView.text = model.storyStats?.getTotalPlays()?.let {
            CommonLib.formatCount(
                it
            )
        }

        // TextUtils.isEmpty is true for both null and "", so either one hides the description.
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        if (!TextUtils.isEmpty(model.showDescription)) {
            holder.descView.visibility = View.VISIBLE
            model.showDescription?.let { description ->
                setHtmlText(
                    holder.descView,
                    description
                )
            }
        } else {
            holder.descView.visibility = View.INVISIBLE
        }


        ImageLoader.loadTransformed(
            context,
            holder.showImageView,
            model.imageUrl,
            null,
            context.resources.getDrawable(R.drawable.placeholder_shows_light),
            0,
            0
        )

        holder.itemView.setOnClickListener {
            val topSourceModel = TopSourceModel()
            topSourceModel.screenName = source
            topSourceModel.entityType = "show"
            topSourceModel.moduleName = "Related Tags"
            topSourceModel.modulePosition = "0"
            // entityPosition is read at tap time, so it reflects any moves since binding.
            // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder has no position at
            // that moment.
            topSourceModel.entityPosition = holder.adapterPosition.toString()
            exploreViewModel.fireBaseEventUseCase.trackClick(
                model,
                position,
                topSourceModel
            )

            EventBus.getDefault().post(
                ShowClickEvent(
                    model,
                    true,
                    topSourceModel
                )
            )
        }

        // The same rating string drives both the text and the color lookup. Color.parseColor
        // throws unless getColorHexFromConfig returns a color string it accepts.
        holder.ratingView.text = model.storyStats?.getAverageRating().toString()
        holder.ratingView.backgroundTintList =
            ColorStateList.valueOf(
                Color.parseColor(
                    CommonLib.getColorHexFromConfig(model.storyStats?.getAverageRating().toString())
                )
            )

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RelatedShowViewHolder {

        return RelatedShowViewHolder(
            TagFeedRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindShow(holder as RelatedShowViewHolder, position)
    }
}
