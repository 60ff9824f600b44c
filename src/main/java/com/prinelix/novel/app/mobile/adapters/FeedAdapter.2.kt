package com.prinelix.novel.app.mobile.adapters

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.app.models.PostUpdateOfficialQuoteShare
import com.prinelix.novel.app.models.PostUpdateOfficialReviewShare
import com.prinelix.novel.app.models.PostUpdateReadingModel
import com.prinelix.novel.app.models.PostUpdateUploadedModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BasePostModel
import com.prinelix.novel.model.StoryStats
import com.prinelix.novel.model.TopSourceModel
import app.model2.CommentLikeState
import app.events.LabelledValueDetails
import app.events.OpenMyUpdatesItemOptions
import app.events.OpenUniversalShareSheetEvent
import app.events.ShowClickEvent
import handlers.CommentActionHandler
import app.share.ShareHelper
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref

class FeedAdapter(
    private val context: Context,
    private val items: List<Any>?,
    private val bridgeSearchViewModel: SearchViewModel,
    private val actionHandler: CommentActionHandler?,
    private val exploreViewModel: ExploreViewModel,
    private val canComment: Boolean,
    private val actionListener: ActionListener?,
    private val analytics: AnalyticsTracker
) : BasePostAdapter() {

    private var feedItems = ArrayList<Any>()
    /**
     * Keys are weak, so an entry is dropped once its view is no longer reachable elsewhere.
     * Holders are not kept alive by this cache.
     */
    private val viewCache: WeakHashMap<View, RecyclerView.ViewHolder?> =
        WeakHashMap<View, RecyclerView.ViewHolder?>()
    private var lastPosition = -1
    private var sourceName: String? = null
    private var pageIndex = 0

    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface ActionListener {
        fun onStoryImageClick(position: Int, imageView: ImageView, show: StoryModel)
        fun onUserButtonClick(position: Int, button: Button, user: UserModel)
    }

    private fun onFollowUnfollow(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        user: UserModel,
        view: View
    ) {
        val holder = holder as LikeViewHolder

        // The tag is the only record of follow state on this row. "Subscribed" means following.
        // "Subscribe" does not contain "Subscribed", so a row reset by applyUnfollow takes the
        // follow branch next time. Any other tag, including one with no text yet, also takes the
        // follow branch.
        if (holder.followUnfollowButton.tag.toString().contains("Subscribed")) {
            // unfollow
            adapter.bridgeSearchViewModel.postUserAction(user, "user", 7)
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.applyUnfollow(user, holder, adapter, show)
                }
        } else {
            // follow
            adapter.bridgeSearchViewModel.postUserAction(user, "user", 3)
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.applyFeedFollow(user, holder, adapter, show)
                }
        }
    }

    private fun onQuoteLikeClick(
        stats: Ref.ObjectRef<StoryStats>,
        model: PostUpdateOfficialQuoteShare,
        adapter: FeedAdapter,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        // The count is raised at once, before the request below has any result, so the shown
        // number never waits on the network.
        stats.element.likeCount += 1

        RadioLyApplication.appCompanion.app.postRepository.likePost(1, model.postId)
        adapter.bridgeSearchViewModel.postGenericAction(model.postId, "post", 1, "")
            .observe(adapter.context as LifecycleOwner) { show ->
                adapter.trackQuoteLike(adapter, model, show)
            }

        val holder = holder as QuoteViewHolder
        holder.dislikedIcon.visibility = View.GONE
        holder.likeAnimation.visibility = View.VISIBLE
        // The animation is shown and started straight away. It does not depend on the outcome of
        // the like request.
        holder.likeAnimation.n()
    }

    private fun publishStoryEvent(items: List<*>, view: View?) {
        // The list must hold at least two elements, and the second must be a StoryModel, or this
        // throws. The view argument is not used.
        org.greenrobot.eventbus.EventBus.getDefault().post(
            ShowClickEvent(
                items[1] as StoryModel,
                true,
                TopSourceModel()
            )
        )
    }

    private fun applyUnfollow(
        user: UserModel,
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Boolean?
    ) {
        user.isFollowed = false
        val holder = holder as LikeViewHolder
        holder.followUnfollowButton.text = "Follow"
        holder.followUnfollowButton.tag = "Subscribe"
        holder.followUnfollowButton.setTextColor(
            adapter.context.resources.getColor(R.color.crimson500)
        )
        // applyFeedFollow and applyUnfollow use the fixed source "follow_feed_post" rather than
        // sourceName, so these events read the same on every screen.
        adapter.analytics.trackUserUnfollow("follow_feed_post")
    }

    private fun trackQuoteLike(
        adapter: FeedAdapter,
        model: PostUpdateOfficialQuoteShare,
        filterIt: Boolean
    ) {
        adapter.analytics.trackPostLike(
            model.postId,
            "${adapter.sourceName}_post_official_quote"
        )
    }

    private fun onRatingClick2(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        story: StoryModel,
        view: View
    ) {
        val holder = holder as RatedShowViewHolder

        // This uses the same tag protocol as the follow button, but on the library icon.
        // "Subscribed" sends the remove action, and anything else sends the add action.
        if (holder.subscribedImage.tag.toString().contains("Subscribed")) {
            // remove from library
            adapter.bridgeSearchViewModel.postStoryAction(story, 7, "${adapter.sourceName}_post_rating")
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.setRatingSubscribedIcon(holder, adapter, show)
                }
        } else {
            // add to library
            adapter.bridgeSearchViewModel.postStoryAction(story, 3, "${adapter.sourceName}_post_official_rating")
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.showLibraryAddedGrey(holder, adapter, show)
                }
        }
        // These flags are set as soon as the request is made, on both branches. They do not wait
        // for the outcome.
        RadioLyApplication.appCompanion.app.isFromFeed = true
        RadioLyApplication.appCompanion.app.isPendingRefresh = true
    }

    private fun applyFeedFollow(
        user: UserModel,
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Boolean?
    ) {
        user.isFollowed = true
        val holder = holder as LikeViewHolder
        holder.followUnfollowButton.text = "Following"
        holder.followUnfollowButton.tag = "Subscribed"
        holder.followUnfollowButton.setTextColor(
            adapter.context.resources.getColor(R.color.text100)
        )
        adapter.analytics.trackUserFollow("follow_feed_post")
    }

    private fun openUploadedPost(
        model: PostUpdateUploadedModel,
        story: StoryModel,
        position: Int,
        adapter: FeedAdapter,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        org.greenrobot.eventbus.EventBus.getDefault().post(
            OpenMyUpdatesItemOptions(
                model.postId,
                story,
                null,
                "show_uploaded",
                "",
                position,
                adapter.items!![(holder as CompactReadShowViewHolder).adapterPosition] as BasePostModel,
               adapter.canComment
            )
        )
    }

    private fun setRatingSubscribedIcon(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Boolean
    ) {
        val holder = holder as RatedShowViewHolder
        // Resetting the tag to "Subscribe" lets the next tap on this icon take the add branch.
        holder.subscribedImage.tag = "Subscribe"
        holder.subscribedImage.visibility = View.VISIBLE
        holder.subscribedImage.setImageDrawable(
            adapter.context.resources.getDrawable(
                R.drawable.ic_add_to_library_white
            )
        )
    }

    private fun onReadingClick(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        story: StoryModel,
        view: View
    ) {
        val holder = holder as ReadShowViewHolder

        if (holder.subscribedImage.tag.toString().contains("Subscribed")) {
            // remove from library
            adapter.bridgeSearchViewModel.postStoryAction(story, 7, "${adapter.sourceName}_post_rating")
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.setReadingSubscribedIcon(holder, adapter, show)
                }
        } else {
            // add to library
            adapter.bridgeSearchViewModel.postStoryAction(story, 3, "${adapter.sourceName}_post_reading")
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.showLibraryAddedReading(holder, adapter, show)
                }
        }
        RadioLyApplication.appCompanion.app.isFromFeed = true
        RadioLyApplication.appCompanion.app.isPendingRefresh = true
    }

    private fun openUserProfile(user: UserModel, view: View) {
        org.greenrobot.eventbus.EventBus.getDefault().post(LabelledValueDetails(user.uid))
    }

    private fun showLibraryAddedGrey(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Boolean
    ) {
        val holder = holder as RatedShowViewHolder
        holder.subscribedImage.tag = "Subscribed"
        holder.subscribedImage.visibility = View.VISIBLE
        holder.subscribedImage.setImageDrawable(
            adapter.context.resources.getDrawable(
                R.drawable.ic_added_to_library_grey
            )
        )
        // The vibration happens only on the add path. Removal gives no feedback.
        CommonLib.vibrate(adapter.context)
    }

    private fun setReadingSubscribedIcon(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Boolean
    ) {
        val holder = holder as ReadShowViewHolder
        holder.subscribedImage.tag = "Subscribe"
        holder.subscribedImage.visibility = View.VISIBLE
        holder.subscribedImage.setImageDrawable(
            adapter.context.resources.getDrawable(
                R.drawable.ic_add_to_library_white
            )
        )
    }

    private fun onFollowButtonClick(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        user: UserModel,
        view: View
    ) {
        val holder = holder as LikeViewHolder
        // Only a not-yet-following button is handled here. Once tagged "Subscribed", the tap goes
        // to actionListener, and nothing is posted from this adapter.
        if (!holder.followButton.tag.toString().contains("Subscribed")) {
            // subscribe
            adapter.bridgeSearchViewModel.postUserAction(user, "user", 3)
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.applyFollow(user, holder, adapter, show)
                }
            // The early return keeps the listener from also running on the same tap.
            return
        } else {
            adapter.actionListener?.onUserButtonClick(holder.adapterPosition, holder.followButton, user)
        }
    }

    private fun onReviewShareClick(
        adapter: FeedAdapter,
        story: StoryModel,
        comment: CommentModel,
        model: PostUpdateOfficialReviewShare,
        view: View
    ) {
        // story.showId falls back to an empty string, so a missing id still reaches the share
        // call. The context must be an Activity or this cast throws.
        ShareHelper.shareReview("", adapter.context as Activity, story.showId ?: "", comment, "")
        adapter.bridgeSearchViewModel.postCommentAction(comment, "comment", 2, null)
        adapter.analytics.trackPostShareEntity(model.postId, "${adapter.sourceName}_post_official_review")
    }

    private fun showLibraryAddedReading(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Boolean
    ) {
        val holder = holder as ReadShowViewHolder
        holder.subscribedImage.tag = "Subscribed"
        holder.subscribedImage.visibility = View.VISIBLE
        holder.subscribedImage.setImageDrawable(
             adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey)
        )
        CommonLib.vibrate(adapter.context)
    }

    private fun applyFollow(
        user: UserModel,
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Boolean
    ) {
        user.isFollowed = true
        val holder = holder as LikeViewHolder
        // This also sets isActivated, which applyFeedFollow does not. The two follow buttons are
        // styled by different means.
        holder.followButton.isActivated = true
        holder.followButton.text = "Following"
        holder.followButton.tag = "Subscribed"
        adapter.analytics.trackUserFollow("${adapter.sourceName}_post_follow")
    }

    private fun bindReviewCount(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        model: PostUpdateOfficialReviewShare,
        totals: CommentModelWrapper
    ) {
        (holder as RatedShowViewHolder).commentCount.text = totals.totalCount.toString()
        // The listener is set again on every bind, so each tap uses the totals from the latest
        // bind rather than an older one.
        holder.commentContainer.setOnClickListener { view: View ->
            adapter.onReviewCommentClick(adapter, model, totals, holder, view)
        }
    }

    private fun onReadingOpen(
        story: StoryModel,
        adapter: FeedAdapter,
        model: PostUpdateReadingModel,
        view: View
    ) {
        org.greenrobot.eventbus.EventBus.getDefault().post(OpenUniversalShareSheetEvent(story, null, ""))
        adapter.bridgeSearchViewModel.postShowAction(story, "show", 2)
        adapter.analytics.trackPostShareEntity(model.postId, "${adapter.sourceName}_post_reading")
    }

    // Shows the upload's library icon: hidden for the user's own show, otherwise
    // "added" when the first library entry belongs to this show.
    private fun bindUploadLibraryState(
        story: StoryModel,
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        entries: List<CommentLikeState?>?
    ) {
        // Only the first entry is compared with this show. Later entries never mark it as added.
        if (!entries.isNullOrEmpty()) {
            val entry = entries.firstOrNull()
            if (entry?.entityId() == story.showId) {
                // The user's own show hides the icon on both paths, whatever the library state is.
                if (CommonLib.isCurrentUser(story.userInfo?.uid)) {
                    (holder as CompactReadShowViewHolder).subscribedImage.visibility = View.GONE
                    return
                }
                val holder = holder as CompactReadShowViewHolder
                holder.subscribedImage.tag = "Subscribed"
                holder.subscribedImage.visibility = View.VISIBLE
                holder.subscribedImage.setImageDrawable(
                    adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey)
                )
                return
            }
        }
        if (CommonLib.isCurrentUser(story.userInfo?.uid)) {
            (holder as CompactReadShowViewHolder).subscribedImage.visibility = View.GONE
            return
        }
        val holder = holder as CompactReadShowViewHolder
        holder.subscribedImage.tag = "Subscribe"
        holder.subscribedImage.visibility = View.VISIBLE
        holder.subscribedImage.setImageDrawable(
            adapter.context.resources.getDrawable(R.drawable.ic_add_to_library_white)
        )
    }

    private fun onReviewCommentClick(
        adapter: FeedAdapter,
        feedModel: PostUpdateOfficialReviewShare,
        totals: CommentModelWrapper,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        // The position is read when the tap happens, so it matches the row as it is now, even
        // after earlier inserts or removals.
        adapter.actionHandler?.openComments(feedModel, feedModel.postId, totals, (holder as RatedShowViewHolder).adapterPosition)
    }

    private fun bindReadingComments(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        model: PostUpdateReadingModel,
        totals: CommentModelWrapper
    ) {
        (holder as ReadShowViewHolder).commentCount.text = totals.totalCount.toString()
        holder.commentContainer.setOnClickListener { view: View ->
            adapter.onReadingCommentClick(adapter, model, totals, holder, view)
        }
    }

    private fun onUploadRatingClick(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        story: StoryModel,
        view: View
    ) {
        val holder = holder as CompactReadShowViewHolder
        // A new upload is added with the "_post_new_upload" source. Removal shares "_post_rating"
        // with the other row types.
        if (holder.subscribedImage.tag.toString().contains("Subscribed")) {
            // remove from library
            adapter.bridgeSearchViewModel.postStoryAction(story, 7, "${adapter.sourceName}_post_rating")
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.resetUploadIcon(holder, adapter, show)
                }
        } else {
            // add to library
            adapter.bridgeSearchViewModel.postStoryAction(story, 3, "${adapter.sourceName}_post_new_upload")
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.showUploadAdded(holder, adapter, show)
                }
        }
        // These flags are set as soon as the request is made, whatever its outcome.
        RadioLyApplication.appCompanion.app.isFromFeed = true
        RadioLyApplication.appCompanion.app.isPendingRefresh = true
    }

    private fun setRatingVisibilityState(
        holder: RecyclerView.ViewHolder,
        state: CommentLikeState?
    ) {
        // Only a state whose likeState() is exactly 1 shows as liked. A null state, or any other
        // value, shows as not liked.
        if (state != null && state.likeState() == 1) {
            val holder = holder as RatedShowViewHolder
            holder.likedIcon.visibility = View.VISIBLE
            holder.dislikedIcon.visibility = View.GONE
        } else {
            val holder = holder as RatedShowViewHolder
            holder.likedIcon.visibility = View.GONE
            holder.dislikedIcon.visibility = View.VISIBLE
        }
    }

    private fun onReadingCommentClick(
        adapter: FeedAdapter,
        model: PostUpdateReadingModel,
        totals: CommentModelWrapper,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        adapter.actionHandler?.openComments(model, model.postId, totals, (holder as ReadShowViewHolder).adapterPosition)
    }

    private fun resetUploadIcon(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Boolean
    ) {
        val holder = holder as CompactReadShowViewHolder
        holder.subscribedImage.tag = "Subscribe"
        holder.subscribedImage.visibility = View.VISIBLE
        holder.subscribedImage.setImageDrawable(
            adapter.context.resources.getDrawable(
                R.drawable.ic_add_to_library_white
            )
        )
    }

    private fun onUnlikeReview(
        stats: Ref.ObjectRef<StoryStats?>,
        model: PostUpdateOfficialReviewShare,
        adapter: FeedAdapter,
        holder: RecyclerView.ViewHolder,
        position: Int,
        view: View
    ) {
        // stats.element must be non-null here, even though the type allows null.
        val s = stats.element!!
        // The count never goes below zero. For example, 3 becomes 2, and 0 stays 0.
        if (s.likeCount > 0) s.likeCount -= 1

        RadioLyApplication.appCompanion.app.postRepository.unlikePost(model.postId, 1)
        adapter.bridgeSearchViewModel.postGenericAction(model.postId, "post", 8, "")
            .observe(adapter.context as LifecycleOwner) { show ->
                adapter.onNoOpUnlikeResult(show)
            }

        val holder = holder as RatedShowViewHolder
        holder.likeAnimation.visibility = View.GONE
        holder.dislikedIcon.visibility = View.VISIBLE
        holder.likedIcon.visibility = View.GONE
        // Rebinding the row redraws it from the adjusted count and hides the like animation.
        adapter.notifyItemChanged(position)
    }

    private fun setReadingVisibilityState(
        holder: RecyclerView.ViewHolder,
        filterIt: CommentLikeState?
    ) {
        // This follows the same rule as setRatingVisibilityState, applied to the reading row's
        // views.
        if (filterIt != null && filterIt.likeState() == 1) {
            val holder = holder as ReadShowViewHolder
            holder.commentLiked.visibility = View.VISIBLE
            holder.commentDisliked.visibility = View.GONE
        } else {
            val holder = holder as ReadShowViewHolder
            holder.commentLiked.visibility = View.GONE
            holder.commentDisliked.visibility = View.VISIBLE
        }
    }

    private fun showUploadAdded(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Boolean
    ) {
        val holder = holder as CompactReadShowViewHolder
        holder.subscribedImage.tag = "Subscribed"
        holder.subscribedImage.visibility = View.VISIBLE
        holder.subscribedImage.setImageDrawable(
            adapter.context.resources.getDrawable(
                R.drawable.ic_added_to_library_grey
            )
        )
        CommonLib.vibrate(adapter.context)
    }

    // Nothing to update once the unlike has been recorded.
    private fun onNoOpUnlikeResult(show: Boolean) {
    }

    private fun onUnlikeReading(
        stats: Ref.ObjectRef<StoryStats?>,
        model: PostUpdateReadingModel,
        adapter: FeedAdapter,
        holder: RecyclerView.ViewHolder,
        position: Int,
        view: View
    ) {
        // stats.element must be non-null here, even though the type allows null.
        val s = stats.element!!
        // The count never goes below zero. For example, 1 becomes 0, and 0 stays 0.
        if (s.likeCount > 0) s.likeCount -= 1

        RadioLyApplication.appCompanion.app.postRepository.unlikePost(model.postId, 1)
        adapter.bridgeSearchViewModel.postGenericAction(model.postId, "post", 8, "")
            .observe(adapter.context as LifecycleOwner) { show ->
                adapter.onNoOpChangeResult(show)
            }

        val holder = holder as ReadShowViewHolder
        holder.commentLikeAnim.visibility = View.GONE
        holder.commentDisliked.visibility = View.VISIBLE
        holder.commentLiked.visibility = View.GONE
        // Rebinding the row redraws it from the adjusted count.
        adapter.notifyItemChanged(position)
    }

    private fun onUploadOpen(
        story: StoryModel,
        adapter: FeedAdapter,
        model: PostUpdateUploadedModel,
        view: View
    ) {
        // The share sheet opens before the action is posted, so it appears whatever the request's
        // outcome.
        org.greenrobot.eventbus.EventBus.getDefault().post(OpenUniversalShareSheetEvent(story, null, ""))
        adapter.bridgeSearchViewModel.postShowAction(story, "show", 2)
        adapter.analytics.trackPostShareEntity(model.postId, "${adapter.sourceName}_post_new_upload")
    }

    private fun onLikeReview(
        stats: Ref.ObjectRef<StoryStats?>,
        model: PostUpdateOfficialReviewShare,
        adapter: FeedAdapter,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        // stats.element must be non-null here. The count rises with no upper check, so repeated
        // taps keep adding to it.
        stats.element!!.likeCount += 1

        RadioLyApplication.appCompanion.app.postRepository.likePost(1, model.postId)
        adapter.bridgeSearchViewModel.postGenericAction(model.postId, "post", 1, "")
            .observe(adapter.context as LifecycleOwner) { show ->
                adapter.trackReviewLike(adapter, model, show)
            }

        val holder = holder as RatedShowViewHolder
        holder.dislikedIcon.visibility = View.GONE
        holder.likeAnimation.visibility = View.VISIBLE
        // The like animation starts at once and does not depend on the result of the request.
        holder.likeAnimation.n()
    }
}
