/*
 * Lists stories, each with a cover, a play count, an optional rank badge and a paywall or premium
 * icon. A tap logs a click through fireBaseEventUseCase and then posts a ShowClickEvent on the
 * default EventBus for other parts of the app to handle. For impressions, each bound row is tagged
 * with its story title and positionsByTitle records the position. The visibility tracker's
 * callback then maps visible views back to stories and logs one impression for each.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import com.prinelix.novel.R
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.TopSourceModel
import app.databinding.PlayerFeedTopRowBinding
import app.events.ShowClickEvent
import app.share.ImageLoader
import app.share.VisibilityTracker
import app.share.orEmptyList
import app.viewmodel.ExploreViewModel
import java.util.WeakHashMap

class RankedStoryAdapter(
    private val context: Context,
    private val stories: List<StoryModel>?,
    private val exploreViewModel: ExploreViewModel,
    private val showRank: Boolean

) : BasePostAdapter() {
    private var rankBackgroundList = ArrayList<Drawable>(3)
    /**
     * Keyed by title, so two stories with the same title share one entry, and the later bind's
     * position wins.
     */
    private val positionsByTitle = WeakHashMap<Any?, Int>()
    private var selectedPosition = -1

    init {
        initImpressionTracking()
        impressionTracker?.addListener(object : VisibilityTracker.VisibilityListener {
            override fun onViewsVisible(views: List<View?>) {
                sendImpressions(views.filterNotNull())
            }
            override fun getViews(): List<View> = attachedViews.orEmptyList()
            override fun getPosition(): Int = selectedPosition
        })
    }

    inner class StoryViewHolder(val binding: PlayerFeedTopRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return stories?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        if (holder !is StoryViewHolder) return
        val holderPosition = position
        // Reads the story by the bind position passed to this method.
        val story = stories!![holderPosition]

        holder.itemView.tag = story.title
        positionsByTitle[story.title] = holderPosition

        holder.binding.apply {
            // The binding fields are used as named: durationText receives the title and titleText
            // the formatted total plays. When storyStats is null, the play-count text is set to
            // null.
            durationText.text = story.title
            titleText.text = story.storyStats?.let {CommonLib.formatCount(it.getTotalPlays())}

            ImageLoader.loadTransformed(
                context,
                thumbnailView,
                story.imageUrl,
                null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light),
                0,
                0
            )

            // Ranks are 1-based bind positions: position 0 shows "Rank 1" on the first-rank
            // background, and position 5 shows "Rank 6" on the shared background.
            if(!showRank){
                subtitleText.visibility = View.GONE
            }else{
                subtitleText.visibility = View.VISIBLE
                subtitleText.text = "Rank ${holderPosition + 1}"
                subtitleText.background = getRankBackground(holderPosition)
            }

            // Replaced on every bind so a recycled row reports the story it now shows.
            holder.itemView.setOnClickListener {
                onStoryClicked(holder, story, it)
            }

            // Set badge icon based on story type
            when {
                // The branches are checked in order, so a story that is both paywalled and premium
                // shows only the VIP icon.
                story.isPayWallEnabled -> {
                    arrowIcon.visibility = View.VISIBLE
                    arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_vip_boxed))
                }
                story.isPremium -> {
                    arrowIcon.visibility = View.VISIBLE
                    arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_premium_boxed))
                }
                else -> {
                    arrowIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only positions 0, 1 and 2 get their own drawable; every later position shares the last one.
     */
    private fun getRankBackground(position: Int) : Drawable{
        return when(position){
            0-> context.resources.getDrawable(R.drawable.rank1_grad_bg)
            1-> context.resources.getDrawable(R.drawable.rank2_grad_bg)
            2-> context.resources.getDrawable(R.drawable.rank3_grad_bg)

           else->  context.resources.getDrawable(R.drawable.rank_more_than_3_grad_bg)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val binding = PlayerFeedTopRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StoryViewHolder(binding)
    }

    /**
     * entityPosition is read from adapterPosition at tap time rather than at bind time. The click
     * is logged before the event is posted, so analytics record it even if a subscriber throws.
     */
    private fun onStoryClicked(holder: RecyclerView.ViewHolder, model: StoryModel, view: View) {
        val topSourceModel = TopSourceModel()
        topSourceModel.screenName = "player"
        topSourceModel.moduleName = "pocket_50_books"
        topSourceModel.entityType = "show"
        // The cast holds because this method is only called from the listener set in
        // onBindViewHolder on a StoryViewHolder.
        topSourceModel.entityPosition = (holder as StoryViewHolder).adapterPosition.toString()

        val clickEvent = ShowClickEvent(
            model,
            true,
            topSourceModel
        )
        exploreViewModel.fireBaseEventUseCase
            .trackShowClickedWithStory(model, holder.getAdapterPosition(), topSourceModel)
        EventBus.getDefault().post(clickEvent)
    }
    /**
     * Impressions use a different module name from clicks. Views with an unknown tag, or a null
     * story list, log nothing. Any exception stops the rest of the batch and is silently dropped.
     */
    private fun sendImpressions(views: List<View>) {
        try {
            for (view in views) {
                val pos = positionsByTitle[view.tag] ?: -1
                if (pos == -1) continue
                val showModel = stories?.get(pos)
                val topSourceModel = TopSourceModel()
                topSourceModel.screenName = "player"
                topSourceModel.moduleName = "player_recommendation"
                if (showModel != null) {
                    exploreViewModel.fireBaseEventUseCase.trackShowImpression(showModel, pos, topSourceModel)
                }
            }
        } catch (e: Exception) { }
    }

}
