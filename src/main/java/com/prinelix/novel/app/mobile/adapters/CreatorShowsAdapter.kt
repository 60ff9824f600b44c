/*
 * Renders a creator's shows as rows, each with a title, a formatted play count, a cover image, a
 * rating badge tinted by a configured color, and an icon that toggles the show in the user's
 * library. Tapping a row logs the click through the view model's event use case and posts a
 * ShowClickEvent on the default EventBus, tagged with the screen name passed as source. For each
 * row, the icon state comes from LiveData returned by getUserUpdates. Each ShowViewHolder keeps a
 * clearUserUpdates lambda, so rebinding first detaches the observer left by the previous bind. The
 * icon's tag string carries the current state from that observer to the click handler.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlayerFeedCreatorRowBinding
import app.databinding.PlayerFeedCreatorRowBinding2
import app.events.ShowClickEvent
import app.share.ImageLoader
import app.model2.CommentLikeState
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus

class CreatorShowsAdapter(
    private val context: Context,
    private val stories: List<StoryModel>?,
    private val exploreViewModel: ExploreViewModel,
    private val source: String,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val SPAN_COUNT = 8

    }
    inner class EmptyViewHolder(private val emptyBinding: PlayerFeedCreatorRowBinding) :
        RecyclerView.ViewHolder(emptyBinding.root)

    /**
     * A null list yields zero rows, so onBindViewHolder never runs against a null list.
     */
    override fun getItemCount(): Int {
        return stories?.size ?: 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        if (holder is ShowViewHolder) {
            // The item is read through the holder's adapterPosition at bind time, not through the
            // position parameter.
            val bindingPosition = holder.adapterPosition
            val model = stories!![bindingPosition]
            holder.binding.titleText.text = model.title
            // The play count goes through CommonLib.formatCount. When storyStats or totalPlays is
            // null, the let is skipped and the text is set to null, which a TextView shows as
            // empty.
            holder.binding.nameText.text = model.storyStats?.totalPlays?.let {
                CommonLib.formatCount(
                    it
                )
            }
            ImageLoader.loadTransformed(
                context,
                holder.binding.avatarImage,
                model.imageUrl,
                null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light),
                0,
                0
            )
            holder.itemView.setOnClickListener {
                // A new source model is built on each tap, with the screen set to source and the
                // module set to "more_from_creators". trackShowClickedWithStory gets 0 as the
                // position for every row.
                val topSourceModel = TopSourceModel()
                topSourceModel.screenName = source
                topSourceModel.moduleName = "more_from_creators"
                exploreViewModel.fireBaseEventUseCase.trackShowClickedWithStory(
                    model,
                    0,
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


            // averageRating.toString() feeds both the badge text and the color lookup.
            // Color.parseColor throws IllegalArgumentException unless the string returned by
            // getColorHexFromConfig is a color it accepts, such as "#RRGGBB".
            holder.binding.subtitleText.text = model.storyStats?.averageRating.toString()
            holder.binding.subtitleText.backgroundTintList =
                ColorStateList.valueOf(
                    Color.parseColor(
                        CommonLib.getColorHexFromConfig(model.storyStats?.averageRating.toString())
                    )
                )

            // The context must be a FeedActivity or this cast throws. The observer is removed
            // when the row is bound again.
            holder.clearUserUpdates?.invoke()
            // The returned LiveData may be null. In that case no observer is attached, and the
            // stored clearUserUpdates does nothing.
            val userUpdates = exploreViewModel.getUserUpdates(model.showId, 3)
            // The emitted value is cast to a nullable List<CommentLikeState>. The show counts as
            // added only when the list is non-empty and its first entry's entityId equals showId,
            // so null, an empty list or another show's state all take the "Subscribe" branch.
            val userUpdatesObserver = Observer<Any?> { states ->
                val it = states as List<CommentLikeState>?
                if (!it.isNullOrEmpty() && it.firstOrNull()?.entityId == model.showId) {
                    // The viewer's own show never gets the icon, whatever the state.
                    if (CommonLib.isCurrentUser(model.userInfo?.uid)) {
                        holder.binding.moreIcon.visibility = View.GONE
                    } else {
                        // The click handler reads this tag, so it must stay in step with the
                        // drawable set next to it.
                        holder.binding.moreIcon.tag = "Subscribed"
                        holder.binding.moreIcon.visibility = View.VISIBLE
                        holder.binding.moreIcon.setImageDrawable((context as FeedActivity).resources.getDrawable(R.drawable.ic_added_to_library_grey))
                    }
                } else {
                    if (CommonLib.isCurrentUser(model.userInfo?.uid)) {
                        holder.binding.moreIcon.visibility = View.GONE
                    } else {
                        holder.binding.moreIcon.tag = "Subscribe"
                        holder.binding.moreIcon.visibility = View.VISIBLE
                        holder.binding.moreIcon.setImageDrawable((context as FeedActivity).resources.getDrawable(R.drawable.ic_add_to_library_crimson_grey))
                    }

                }
            }
            userUpdates?.observe(context as FeedActivity, userUpdatesObserver)
            holder.clearUserUpdates = { userUpdates?.removeObserver(userUpdatesObserver) }

            holder.binding.moreIcon.setOnClickListener {
                // The check uses contains on the tag: "Subscribed" matches and "Subscribe" does
                // not. For example, with the tag "Subscribe" the else branch calls
                // postStoryAction(model, 3, ...). When that emits, the tag becomes "Subscribed",
                // the icon switches to the added drawable and the device vibrates.
                if ((holder as ShowViewHolder).binding.moreIcon.tag.toString()
                        .contains("Subscribed")
                ) {
                    // The icon changes only after the LiveData from postStoryAction emits, with
                    // the context serving as its lifecycle owner.
                    exploreViewModel.postStoryAction(
                        model,
                        7,
                        "more_from_creator"
                    )!!.observe(
                        context as LifecycleOwner
                    ) {
                        holder.binding.moreIcon.tag = "Subscribe"
                        holder.binding.moreIcon.visibility = View.VISIBLE
                        holder.binding.moreIcon.setImageDrawable((context).resources.getDrawable(R.drawable.ic_add_to_library_crimson_grey))
                    }
                } else {
                    exploreViewModel.postStoryAction(
                        model,
                        3,
                        "more_from_creator"
                    )!!.observe(
                        context as LifecycleOwner
                    ) {
                        holder.binding.moreIcon.tag = "Subscribed"
                        holder.binding.moreIcon.visibility = View.VISIBLE
                        holder.binding.moreIcon.setImageDrawable((context).resources.getDrawable(R.drawable.ic_added_to_library_grey))
                        CommonLib.vibrate(context)
                    }

                }
                // This is set on every icon tap, in either branch, before any action result
                // arrives.
                RadioLyApplication.instance.isDeepLinkHandled = true

            }
        }

    }


    inner class ShowViewHolder(val binding: PlayerFeedCreatorRowBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the remover for the observer attached at the last bind. It is null until the
         * holder is first bound.
         */
        var clearUserUpdates: (() -> Unit)? = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // getItemViewType returns 0 for every position, so each row is built as a ShowViewHolder.
        // The EmptyViewHolder path runs only for some other viewType.
        if (viewType == 0)
            return ShowViewHolder(
                PlayerFeedCreatorRowBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        return EmptyViewHolder(PlayerFeedCreatorRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
