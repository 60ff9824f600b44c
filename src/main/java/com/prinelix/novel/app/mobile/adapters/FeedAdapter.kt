package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import comments.CommentActionHandler
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.app.models.PostUpdateFollowingModel
import com.prinelix.novel.app.models.PostUpdateOfficialQuoteShare
import com.prinelix.novel.app.models.PostUpdateReadingModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BasePostModel
import com.prinelix.novel.model.QuoteModel
import com.prinelix.novel.model.StoryStats
import com.prinelix.novel.model.TopSourceModel
import app.model2.CommentLikeState
import app.events.LabelledValueDetails
import app.events.OpenMyUpdatesItemOptions
import app.events.OpenUniversalShareSheetEvent
import app.events.ShowClickEvent
import org.greenrobot.eventbus.EventBus
import app.share.VisibilityTracker
import app.share.orEmptyList
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref

class FeedAdapter(
    private val context: Context,
    private val items: List<BasePostModel>?,
    private val exploreViewModel: ExploreViewModel,
    private val actionHandler: CommentActionHandler?,
    private val userViewModel: SearchViewModel,
    private val canComment: Boolean,
    private val profileUid: String,
    private val actionListener: ActionListener?,
    private val fireBaseEventUseCase: AnalyticsTracker,
    private val genericViewModel: LibraryViewModel
) : ImpressionTrackingAdapter() {

    interface ActionListener {
        fun onUserButtonClick(position: Int, button: Button, user: UserModel)
        fun onStoryImageClick(position: Int, imageView: ImageView, story: StoryModel)
    }

    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var cachedItems = ArrayList<Any>(3)
    private val viewCache = WeakHashMap<Any?, Int>()
    private var currentPosition = -1
    private val screenWidth = CommonLib.getScreenWidth(context)
    private var sourceName: String = ""
    /**
     * Three items share the row after 60dp of padding is removed, e.g. a 1080px screen with 60dp
     * at 165px gives (1080 - 165) / 3 = 305px each.
     */
    private var itemWidth = (CommonLib.getScreenWidth(context) - CommonLib.convertDpToPixel(60.0f).toInt()) / 3

    init {
        // The source name prefixes every analytics label below, e.g. "timeline_post_rating" when
        // commenting is allowed and "updates_post_rating" otherwise.
        if (canComment) {
            sourceName = "timeline"
        } else {
            sourceName = "updates"
        }
        // The tracker must exist before the callback is attached; if getVisibilityTracker returns
        // null, no impressions are reported at all.
        initVisibilityTracker()
        val tracker = getVisibilityTracker()
        if (tracker != null) {
            // Reports the visible feed rows for impression tracking
            tracker.setCallback(object : VisibilityTracker.Callback {
                override fun onVisibleItemsChanged(visibleItems: List<View>?) {
                    trackVisibleItems(orEmptyList(visibleItems))
                }

                override fun getVisibleItems(): List<View>? {
                    return orEmptyList(getTrackedViews())
                }

                // currentPosition starts at -1 and nothing shown here changes it.
                override fun getPosition(): Int {
                    return currentPosition
                }
            })
        }
    }

    companion object {

        private fun unlikeFollowingPost(
            statsRef: Ref.ObjectRef<StoryStats?>,
            model: PostUpdateFollowingModel,
            adapter: FeedAdapter,
            viewHolder: RecyclerView.ViewHolder,
            position: Int,
            view: View
        ) {
            // The count is clamped so an unlike on a zero count never drives it negative.
            if (statsRef.element!!.likeCount > 0L) {
                statsRef.element!!.likeCount = statsRef.element!!.likeCount - 1L
            }
            // The local session and the counter are updated before the server call returns, so the
            // UI reflects the unlike at once; the server result is not used to roll back.
            RadioLyApplication.appCompanion.appState.getSession().clearPostLike(model.postId, 1)
            // Action code 8 is the unlike counterpart of code 1 used in likeFollowingPost. The
            // context must be a LifecycleOwner or this cast throws.
            adapter.exploreViewModel.postLikeAction(model.postId, "post", 8, "").observe(adapter.context as LifecycleOwner) {
                onFollowingUnlikeResult(it)
            }
            val holder = viewHolder as FollowingViewHolder
            holder.likeAnimation.visibility = View.GONE
            holder.dislikedIcon.visibility = View.VISIBLE
            holder.likedIcon.visibility = View.GONE
            // Rebinding the row redraws the decremented like count.
            adapter.notifyItemChanged(position)
        }

        private fun sendOfficialQuoteShareEvent(story: StoryModel, view: View) {
            val common = TopSourceModel().apply {
                screenName = "Updates"
                moduleName = "official quote share"
                entityType = "show"
            }
            EventBus.getDefault().post(ShowClickEvent(story, true, common))
        }

        private fun onFollowingUnlikeResult(result: Boolean) {
        }

        private fun updateSubscribeButtonForStory(
            model: StoryModel,
            viewHolder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            payloads: List<CommentLikeState?>?
        ) {
            // A payload whose showId matches this story means the story was just added to the
            // library, so the added icon is shown without waiting for a full rebind.
            if (!payloads.isNullOrEmpty()) {
                val state = payloads.firstOrNull()
                if (state?.showId == model.showId) {
                    // The current user's own story never shows a subscribe icon.
                    if (CommonLib.isCurrentUser(model.userInfo?.uid ?: "")) {
                        (viewHolder as ShareViewHolder).subscribeIcon.visibility = View.GONE
                        return
                    }
                    val holder = viewHolder as ShareViewHolder
                    // The tag text is the state read back by onRatingClick, which checks whether
                    // it contains "Subscribed"; changing these strings changes that branch.
                    holder.subscribeIcon.tag = "Subscribed"
                    holder.subscribeIcon.visibility = View.VISIBLE
                    holder.subscribeIcon.setImageDrawable(
                        adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey)
                    )
                    return
                }
            }
            if (CommonLib.isCurrentUser(model.userInfo?.uid)) {
                (viewHolder as ShareViewHolder).subscribeIcon.visibility = View.GONE
                return
            }
            val holder = viewHolder as ShareViewHolder
            holder.subscribeIcon.tag = "Subscribe"
            holder.subscribeIcon.visibility = View.VISIBLE
            holder.subscribeIcon.setImageDrawable(
                adapter.context.resources.getDrawable(R.drawable.ic_add_to_library_white)
            )
        }

        private fun likeFollowingPost(
            statsRef: Ref.ObjectRef<StoryStats?>,
            model: PostUpdateFollowingModel,
            adapter: FeedAdapter,
            viewHolder: RecyclerView.ViewHolder,
            view: View
        ) {
            // Unlike the unlike path, there is no notifyItemChanged here; the animation alone
            // gives the feedback, and the raised count appears on the next bind.
            statsRef.element!!.likeCount = statsRef.element!!.likeCount + 1L
            RadioLyApplication.appCompanion.appState.getSession().addPostLike(1, model.postId)
            adapter.exploreViewModel.postLikeAction(model.postId, "post", 1, "").observe(adapter.context as LifecycleOwner) {
                trackFollowPost(adapter, model, it)
            }
            val holder = viewHolder as FollowingViewHolder
            holder.dislikedIcon.visibility = View.GONE
            holder.likeAnimation.visibility = View.VISIBLE
            holder.likeAnimation.playAnimation()
        }

        private fun onRatingClick(viewHolder: RecyclerView.ViewHolder, adapter: FeedAdapter, model: StoryModel, view: View) {
            // Code 7 is sent when the tag marks the story as already subscribed and code 3
            // otherwise; the icon is then flipped to the opposite state in the callback.
            if ((viewHolder as ShareViewHolder).subscribeIcon.tag.toString().contains("Subscribed")) {
                adapter.exploreViewModel.submitStoryAction(model, 7, "${adapter.sourceName}_post_rating").observe(adapter.context as LifecycleOwner) {
                    showSubscribeState(viewHolder, adapter, it)
                }
            } else {
                adapter.exploreViewModel.submitStoryAction(model, 3, "${adapter.sourceName}_post_official_quote").observe(adapter.context as LifecycleOwner) {
                    showSubscribedState(viewHolder, adapter, it)
                }
            }
            val appCompanion = RadioLyApplication.appCompanion
            // Both flags are set as soon as the request is made, before either callback runs.
            appCompanion.appState.pendingLikeSync = true
            appCompanion.appState.pendingRefresh = true
        }

        private fun trackFollowPost(adapter: FeedAdapter, model: PostUpdateFollowingModel, result: Boolean) {
            adapter.fireBaseEventUseCase.trackPostLike(model.postId, "${adapter.sourceName}_post_follow")
        }

        private fun showSubscribeState(viewHolder: RecyclerView.ViewHolder, adapter: FeedAdapter, result: Boolean) {
            val holder = viewHolder as ShareViewHolder
            holder.subscribeIcon.tag = "Subscribe"
            holder.subscribeIcon.visibility = View.VISIBLE
            holder.subscribeIcon.setImageDrawable(
                adapter.context.resources.getDrawable(R.drawable.ic_add_to_library_white)
            )
        }

        private fun onUserFollowClick(viewHolder: RecyclerView.ViewHolder, adapter: FeedAdapter, model: UserModel, view: View) {
            // The button tag, not user.isFollowed, decides whether this click follows or
            // unfollows.
            if ((viewHolder as ShowListViewHolder).followButton.tag.toString().contains("Subscribed")) {
                adapter.exploreViewModel.submitUserAction(model, "user", 7).observe(adapter.context as LifecycleOwner) {
                    unfollowUser(model, viewHolder, adapter, it)
                }
                return
            }
            adapter.exploreViewModel.submitUserAction(model, "user", 3).observe(adapter.context as LifecycleOwner) {
                followUser(model, viewHolder, adapter, it)
            }
        }

        private fun showSubscribedState(viewHolder: RecyclerView.ViewHolder, adapter: FeedAdapter, result: Boolean) {
            val holder = viewHolder as ShareViewHolder
            holder.subscribeIcon.tag = "Subscribed"
            holder.subscribeIcon.visibility = View.VISIBLE
            holder.subscribeIcon.setImageDrawable(
                adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey)
            )
            CommonLib.vibrate(adapter.context)
        }

        private fun unfollowUser(user: UserModel, viewHolder: RecyclerView.ViewHolder, adapter: FeedAdapter, response: Boolean?) {
            // The model is updated along with the button so a rebind shows the same follow state.
            user.isFollowed = false
            val holder = viewHolder as ShowListViewHolder
            holder.followButton.text = "Follow"
            holder.followButton.tag = "Subscribe"
            holder.followButton.setTextColor(adapter.context.resources.getColor(R.color.crimson500))
            adapter.fireBaseEventUseCase.trackUserUnfollow("follow_feed_post")
        }

        private fun onOfficialQuoteShareClick(
            story: StoryModel,
            quoteModel: QuoteModel,
            adapter: FeedAdapter,
            model: PostUpdateOfficialQuoteShare,
            view: View
        ) {
            // The quote's content URL is carried to the share sheet through the story's giftUrl
            // field, overwriting any value it held.
            story.giftUrl = quoteModel.contentUrl
            EventBus.getDefault().post(OpenUniversalShareSheetEvent(story, null, ""))
            adapter.exploreViewModel.postQuote(quoteModel, 2)
            adapter.fireBaseEventUseCase.trackPostShareEntity(model.postId, "${adapter.sourceName}_post_official_quote")
        }

        private fun followUser(user: UserModel, viewHolder: RecyclerView.ViewHolder, adapter: FeedAdapter, response: Boolean?) {
            user.isFollowed = true
            val holder = viewHolder as ShowListViewHolder
            holder.followButton.text = "Following"
            holder.followButton.tag = "Subscribed"
            holder.followButton.setTextColor(adapter.context.resources.getColor(R.color.text100))
            adapter.fireBaseEventUseCase.trackUserFollow("follow_feed_post")
        }

        private fun bindCommentCount(
            viewHolder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            model: PostUpdateOfficialQuoteShare,
            commentsWrapper: CommentModelWrapper
        ) {
            val holder = viewHolder as ShareViewHolder
            holder.commentCount.text = commentsWrapper.totalCount.toString()
            holder.commentContainer.setOnClickListener {
                onCommentClick(adapter, model, commentsWrapper, viewHolder, it)
            }
        }

        private fun onReadingClickHolder(
            model: PostUpdateReadingModel,
            story: StoryModel,
            position: Int,
            adapter: FeedAdapter,
            viewHolder: RecyclerView.ViewHolder,
            view: View
        ) {
            EventBus.getDefault().post(
                OpenMyUpdatesItemOptions(
                    model.postId,
                    story,
                    null,
                    "reading",
                    "",
                    position,
                    adapter.items!![(viewHolder as ShowListViewHolder).adapterPosition],
                    adapter.canComment
                )
            )
        }

        private fun onCommentClick(
            adapter: FeedAdapter,
            model: PostUpdateOfficialQuoteShare,
            commentsWrapper: CommentModelWrapper,
            viewHolder: RecyclerView.ViewHolder,
            view: View
        ) {
            // Nothing happens when no action handler was supplied.
            adapter.actionHandler?.handleCommentClick(model, model.postId, commentsWrapper, (viewHolder as ShareViewHolder).adapterPosition)
        }

        private fun onUserProfileClick(user: UserModel, view: View) {
            EventBus.getDefault().post(LabelledValueDetails(user.uid))
        }

        private fun updateButtonVisibility(viewHolder: RecyclerView.ViewHolder, likeState: CommentLikeState?) {
            // Only a likeState of 1 shows the liked icon; null or any other value shows the
            // unliked one.
            if (likeState != null && likeState.likeState == 1) {
                val holder = viewHolder as ShareViewHolder
                holder.likedIcon.visibility = View.VISIBLE
                holder.dislikedIcon.visibility = View.GONE
                return
            }
            val holder = viewHolder as ShareViewHolder
            holder.likedIcon.visibility = View.GONE
            holder.dislikedIcon.visibility = View.VISIBLE
        }

        private fun onShowShareClick(story: StoryModel, view: View) {
            EventBus.getDefault().post(ShowClickEvent(story, true, TopSourceModel()))
        }

        private fun unlikeOfficialQuoteShare(
            statsRef: Ref.ObjectRef<StoryStats>,
            model: PostUpdateOfficialQuoteShare,
            adapter: FeedAdapter,
            viewHolder: RecyclerView.ViewHolder,
            position: Int,
            view: View
        ) {
            // As with following posts, the count never drops below zero and the UI is updated
            // before the server responds.
            if (statsRef.element.likeCount > 0L) {
                statsRef.element.likeCount -= 1L
            }
            RadioLyApplication.appCompanion.appState.getSession().clearPostLike(model.postId, 1)
            adapter.exploreViewModel.postLikeAction(model.postId, "post", 8, "").observe(adapter.context as LifecycleOwner) {
                onOfficialQuoteUnlikeResult(it)
            }
            val holder = viewHolder as ShareViewHolder
            holder.likeAnimation.visibility = View.GONE
            holder.dislikedIcon.visibility = View.VISIBLE
            holder.likedIcon.visibility = View.GONE
            adapter.notifyItemChanged(position)
        }

        private fun updateSubscribeStateForUser(
            model: StoryModel,
            viewHolder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            payloads: List<CommentLikeState?>?
        ) {
            if (!payloads.isNullOrEmpty()) {
                val state = payloads.firstOrNull()
                if (state?.showId == model.showId) {
                    if (CommonLib.isCurrentUser(model.userInfo?.uid ?: "")) {
                        (viewHolder as ShowListViewHolder).subscribeIcon.visibility = View.GONE
                        return
                    }
                    val holder = viewHolder as ShowListViewHolder
                    holder.subscribeIcon.tag = "Subscribed"
                    holder.subscribeIcon.visibility = View.VISIBLE
                    holder.subscribeIcon.setImageDrawable(
                        adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey)
                    )
                    return
                }
            }
            // Unlike updateSubscribeButtonForStory, a null uid is passed as an empty string here.
            if (CommonLib.isCurrentUser(model.userInfo?.uid ?: "")) {
                (viewHolder as ShowListViewHolder).subscribeIcon.visibility = View.GONE
                return
            }
            val holder = viewHolder as ShowListViewHolder
            holder.subscribeIcon.tag = "Subscribe"
            holder.subscribeIcon.visibility = View.VISIBLE
            holder.subscribeIcon.setImageDrawable(
                adapter.context.resources.getDrawable(R.drawable.ic_add_to_library_white)
            )
        }

        private fun onOfficialQuoteUnlikeResult(result: Boolean) {
        }

        private fun onFindFriendsClick(adapter: FeedAdapter, view: View) {
            adapter.fireBaseEventUseCase.trackFindFriendsClicked()
        }
    }

    private fun trackVisibleItems(visibleItems: List<View>?) {
        if (visibleItems != null && items != null) {
            // Any failure while reporting, such as a cached position past the end of items, is
            // swallowed so impression tracking can never break scrolling.
            try {
                for (view in visibleItems) {
                    // A view whose tag was never recorded in viewCache maps to -1 and is skipped,
                    // so only views registered with an adapter position produce impressions.
                    val adapterPos = if (viewCache.containsKey(view.tag)) viewCache[view.tag] else -1
                    if (adapterPos != null && adapterPos != -1) {
                        // Post types use trackPostImpression while the find_friends and
                        // follow_suggestions modules use trackModuleImpression; any other type is
                        // reported by neither.
                        when (items[adapterPos].type) {
                            "show_uploaded" ->
                                fireBaseEventUseCase.trackPostImpression("show_uploaded", adapterPos)
                            "official_quote_share" ->
                                fireBaseEventUseCase.trackPostImpression("official_quote_share", adapterPos)
                            "rating" ->
                                fireBaseEventUseCase.trackPostImpression("rating", adapterPos)
                            "official_rating_share" ->
                                fireBaseEventUseCase.trackPostImpression("official_rating_share", adapterPos)
                            "quote_uploaded" ->
                                fireBaseEventUseCase.trackPostImpression("quote_uploaded", adapterPos)
                            "reading" ->
                                fireBaseEventUseCase.trackPostImpression("reading", adapterPos)
                            "follow" ->
                                fireBaseEventUseCase.trackPostImpression("follow", adapterPos)
                            "find_friends" ->
                                fireBaseEventUseCase.trackModuleImpression("find_friends", adapterPos)
                            "follow_suggestions" ->
                                fireBaseEventUseCase.trackModuleImpression("follow_suggestions", adapterPos)
                        }
                    }
                }
            } catch (e: Exception) {
                // Impression tracking failures are ignored
            }
        }
    }
}
