package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.app.models.PostUpdateFollowingModel
import com.prinelix.novel.app.models.PostUpdateOfficialReviewShare
import com.prinelix.novel.app.models.PostUpdateQuoteUploaded
import com.prinelix.novel.app.models.PostUpdateRatedModel
import com.prinelix.novel.app.models.PostUpdateReadingModel
import com.prinelix.novel.app.models.PostUpdateUploadedModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BasePostModel
import com.prinelix.novel.model.QuoteModel
import com.prinelix.novel.model.StoryStats
import com.prinelix.novel.model.TopSourceModel
import app.events.LabelledValueDetails
import app.events.OpenMyUpdatesItemOptions
import app.events.ShowClickEvent
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import comments.CommentActionHandler
import app.model2.CommentLikeState
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel

class FeedAdapter(
    private val context: Context,
    private val items: List<Any?>?,
    private val exploreViewModel: ExploreViewModel,
    private val actionHandler: CommentActionHandler?,
    private val canComment: Boolean,
    private val actionListener: ActionListener?,
    private val analytics: AnalyticsTracker,
    private val analyticsTracker: LibraryViewModel?,
) : BasePostAdapter() {
    private var items2: ArrayList<Any>? = null
    /**
     * Weak keys let cached entries go once nothing else holds the key.
     */
    private val viewCache: WeakHashMap<Any, Any?> = WeakHashMap()
    /**
     * -1 means no position has been recorded yet.
     */
    private var currentPosition: Int = -1
    private var sourceName: String? = null
    private var lastPosition: Int = -1

    inner class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private fun onRatingClick(
        ratedModel: PostUpdateRatedModel,
        ratingCommentModel: CommentModel,
        storyModel: StoryModel,
        position: Int,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        /**
         * The item is read again at the holder's current adapter position rather than the bound
         * position, since rows may have moved since binding; the holder must be a
         * RatedShowViewHolder2 or the cast throws.
         */
        val adapterPosition = (baseViewHolder as RatedShowViewHolder2).adapterPosition
        org.greenrobot.eventbus.EventBus.getDefault().post(
            OpenMyUpdatesItemOptions(
                ratedModel.postId,
                ratingCommentModel,
                null,
                "rating",
                storyModel.showId,
                position,
                parentAdapter.items!![adapterPosition] as BasePostModel,
                parentAdapter.canComment,
            )
        )
    }

    private fun onFollowClick(
        postModel: PostUpdateFollowingModel,
        followingModel: UserModel,
        position: Int,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        // The holder must be a LikeViewHolder; the item at its current adapter position must be a
        // BasePostModel.
        val adapterPosition = (baseViewHolder as LikeViewHolder).adapterPosition
        org.greenrobot.eventbus.EventBus.getDefault().post(
            OpenMyUpdatesItemOptions(
                postModel.postId,
                followingModel,
                null,
                "follow",
                "",
                position,
                parentAdapter.items!![adapterPosition] as BasePostModel,
                parentAdapter.canComment,
            )
        )
    }

    private fun onRatingShareClick(
        ratedModel: PostUpdateOfficialReviewShare,
        ratingCommentModel: CommentModel,
        storyModel: StoryModel,
        position: Int,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        // The holder must be a RatedShowViewHolder; the item at its current position is passed
        // along with the bound position.
        val adapterPosition = (baseViewHolder as RatedShowViewHolder).adapterPosition
        org.greenrobot.eventbus.EventBus.getDefault().post(
            OpenMyUpdatesItemOptions(
                ratedModel.postId,
                ratingCommentModel,
                null,
                "rating",
                storyModel.showId,
                position,
                parentAdapter.items!![adapterPosition] as BasePostModel,
                parentAdapter.canComment,
            )
        )
    }

    private fun onReadingPostedClick(
        readStats: Ref.ObjectRef<StoryStats>,
        postedReadingNote: PostUpdateUploadedModel,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        position: Int,
        it: View?,
    ) {
        val stats = readStats.element
        // The count is lowered only while above zero, so repeated taps or stale data never drive
        // it negative; a count of 0 stays 0.
        if (stats.likeCount > 0) stats.likeCount -= 1
        // The local record is removed before the server request is sent, so the like state shown
        // on rebind reflects the removal at once, without waiting for the response.
        RadioLyApplication.getInstance().getLocalDataSource().removePostAction(postedReadingNote.postId, 1)
        val likeRemovedUpdate = parentAdapter.exploreViewModel.updatePostAction(
            postedReadingNote.postId,
            "post",
            8,
            ""
        )
        // Each call adds a new observer bound to the context's lifecycle, so the context must be a
        // LifecycleOwner or this cast throws; observers end with that lifecycle, not with the row.
        likeRemovedUpdate.observe(parentAdapter.context as LifecycleOwner) { removed ->
            onReadingRemoveResult(removed)
        }
        val readingViewHolder = baseViewHolder as CompactReadShowViewHolder
        readingViewHolder.commentLikeAnim.visibility = GONE
        readingViewHolder.commentDisliked.visibility = VISIBLE
        readingViewHolder.commentLiked.visibility = GONE
        // The views are switched directly for immediate feedback, then the row is rebound so that
        // the bound state, read again from local data, agrees with them.
        parentAdapter.notifyItemChanged(position)
    }

    private fun onReadingLikeClick(
        readStats: Ref.ObjectRef<StoryStats>,
        postedReadingNote: PostUpdateReadingModel,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        val stats = readStats.element
        // Unlike removal, the increment has no upper check; a count of 4 becomes 5 even if the
        // same post was already counted.
        stats.likeCount += 1

        // The local like is stored before the request so that a rebind during the request still
        // shows the post as liked.
        RadioLyApplication.getInstance().getLocalDataSource().addPostAction(1, postedReadingNote.postId)
        val likeAddedUpdate = parentAdapter.exploreViewModel.updatePostAction(
            postedReadingNote.postId,
            "post",
            1,
            ""
        )
        likeAddedUpdate.observe(parentAdapter.context as LifecycleOwner) { added ->
            onReadingShareResult(parentAdapter, postedReadingNote, added)
        }
        val readingViewHolder = baseViewHolder as ReadShowViewHolder
        readingViewHolder.commentDisliked.visibility = GONE
        readingViewHolder.commentLikeAnim.visibility = VISIBLE
        readingViewHolder.commentLikeAnim.n()
    }

    private fun onFollowUnfollowClick(
        userModel: UserModel,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        val followUnfollowButton = (baseViewHolder as RatedShowViewHolder2).followUnfollowButton

        // The button's tag, not its text, decides the direction of the toggle; the result handlers
        // keep the tag in step by writing "Subscribed" after a follow and "Subscribe" after an
        // unfollow, so any other tag value is treated as not followed.
        if (followUnfollowButton.tag.toString().contains("Subscribed")) {

            val unfollowUser = parentAdapter.exploreViewModel.updateUserAction(
                userModel,
                "user",
                7,
            )
            unfollowUser.observe(parentAdapter.context as LifecycleOwner) { unfollowed ->
                onUnfollowResultFeed(userModel, baseViewHolder, parentAdapter, unfollowed)
            }

        } else {
            val followUser = parentAdapter.exploreViewModel.updateUserAction(
                userModel,
                "user",
                3,
            )
            followUser.observe(parentAdapter.context as LifecycleOwner) { followed ->
                onFollowResultFeed(userModel, baseViewHolder, parentAdapter, followed)
            }
        }

    }

    private fun onCommentClick(
        parentAdapter: FeedAdapter,
        postedReadingNote: PostUpdateUploadedModel,
        totalComments: CommentModelWrapper,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View,
    ) {
        (parentAdapter.actionHandler)?.openComments(
            postedReadingNote,
            postedReadingNote.postId,
            totalComments,
            (baseViewHolder as CompactReadShowViewHolder).adapterPosition
        )
    }

    private fun bindUploadCommentCount(
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        postedReadingNote: PostUpdateUploadedModel,
        totalComments: CommentModelWrapper,
    ) {
        val readingViewHolder = baseViewHolder as CompactReadShowViewHolder
        // The count shown is the wrapper's total, not the size of any loaded list of comments.
        readingViewHolder.commentCount.text = totalComments.totalCount.toString()
        readingViewHolder.commentButton.setOnClickListener {
            // Opening comments is skipped silently when no action handler was supplied.
            onCommentClick(parentAdapter, postedReadingNote, totalComments, baseViewHolder, it)
        }
    }

    private fun bindUploadLikeState(
        baseViewHolder: RecyclerView.ViewHolder,
        likeState: CommentLikeState?,
    ) {
        // Only an action value of 1 counts as liked; a null state or any other action shows the
        // not-liked icon.
        if (likeState != null && likeState.action == 1) {
            val readingViewHolder = baseViewHolder as CompactReadShowViewHolder
            readingViewHolder.commentLiked.visibility = VISIBLE
            readingViewHolder.commentDisliked.visibility = GONE
            return
        }
        val readingViewHolder = baseViewHolder as CompactReadShowViewHolder
        readingViewHolder.commentLiked.visibility = GONE
        readingViewHolder.commentDisliked.visibility = VISIBLE
    }

    private fun onShowClick(
        storyModel: StoryModel,
        it: View
    ) {
        org.greenrobot.eventbus.EventBus.getDefault().post(ShowClickEvent(storyModel, true, TopSourceModel()))
    }

    private fun onRatingLikeClick(
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        storyModel: StoryModel,
        it: View
    ) {
        val subscribedImage =
            (baseViewHolder as RatedShowViewHolder2).subscribedImage
        // Same tag rule as the follow button: only a tag containing "Subscribed" takes the removal
        // branch, and the library bind methods are what set that tag when the row is bound.
        if (subscribedImage.tag.toString().contains("Subscribed")) {
            val removeShowFromLibraryUser = parentAdapter.exploreViewModel.updateShowAction(
                storyModel,
                7,
                "${parentAdapter.sourceName}_post_rating",
            )

            removeShowFromLibraryUser.observe(parentAdapter.context as LifecycleOwner) { removed ->
                onRatingRemoveResult(baseViewHolder, parentAdapter, removed)
            }
        } else {
            val addShowToLibraryUser = parentAdapter.exploreViewModel.updateShowAction(
                storyModel,
                3,
                "${parentAdapter.sourceName}_post_rating",
            )

            addShowToLibraryUser.observe(parentAdapter.context as LifecycleOwner) { added ->
                onRatingAddResult(baseViewHolder, parentAdapter, added)
            }
        }
        // Both flags are set as soon as the request is started, whichever branch ran, and before
        // either result arrives, so other screens see the library as changed even if the request
        // later fails.
        RadioLyApplication.let {
            it.getInstance().isLibraryUpdated = true
            it.getInstance().isLibraryUpdatedForFeed = true
        }

    }

    private fun onUnfollowQuoteClick(
        followingModel: UserModel,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        val followUnfollowButton = (baseViewHolder as QuoteViewHolder2).followUnfollowButton
        // Same tag-driven toggle as the rated-show row, but against the quote holder's button.
        if (followUnfollowButton.tag.toString().contains("Subscribed")) {
            val unfollowUser = parentAdapter.exploreViewModel.updateUserAction(
                followingModel,
                "user",
                7,
            )
            unfollowUser.observe(parentAdapter.context as LifecycleOwner) {
                onUnfollowResultQuote(followingModel, baseViewHolder, parentAdapter, it)
            }

        } else {
            val followUser = parentAdapter.exploreViewModel.updateUserAction(
                followingModel,
                "user",
                3,
            )
            followUser.observe(parentAdapter.context as LifecycleOwner) {
                onFollowResultQuote(followingModel, baseViewHolder, parentAdapter, it)
            }
        }
    }

    private fun onQuoteClick(
        quotePostUpdate: PostUpdateQuoteUploaded,
        storyModel: StoryModel,
        quoteModel: QuoteModel,
        position: Int,
        parentAdapter: FeedAdapter,
        holder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        // The content URL of the quote goes where the rating path passes the show id, and the
        // model is looked up by the holder's current position, which must hold a BasePostModel.
        org.greenrobot.eventbus.EventBus.getDefault().post(
            OpenMyUpdatesItemOptions(
                quotePostUpdate.postId,
                storyModel,
                quoteModel,
                "quote_uploaded",
                quoteModel.contentUrl,
                position,
                parentAdapter.items!![(holder as QuoteViewHolder2).adapterPosition] as BasePostModel,
                parentAdapter.canComment,
            )
        )
    }

    private fun onQuoteShowClick(
        storyModel: StoryModel,
        it: View,
    ) {
        val topSourceModel = TopSourceModel()
        // The source fields label the click as a quote upload on the updates screen for tracking.
        topSourceModel.screenName = "Updates"
        topSourceModel.moduleName = "quote upload"
        topSourceModel.entityType = "show"
        org.greenrobot.eventbus.EventBus.getDefault().post(ShowClickEvent(storyModel, true, topSourceModel))
    }

    private fun onRatingLikeShareResult(
        parentAdapter: FeedAdapter,
        postedRatingNote: PostUpdateOfficialReviewShare,
        it: Boolean,
    ) {
        // The analytics source is the adapter's source name plus a suffix; with no source name set
        // the string interpolation produces "null_post_official_rating".
        parentAdapter.analytics.trackPostLike(
            postedRatingNote.postId,
            "${parentAdapter.sourceName}_post_official_rating"
        )
    }

    private fun onUnfollowResultFeed(
        followingModel: UserModel,
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        unfollowed: Boolean,
    ) {
        // The model is marked unfollowed whatever the result flag says, so the model and button
        // change even when the request reports failure.
        followingModel.isFollowed = false
        (baseViewHolder as RatedShowViewHolder2).followUnfollowButton.let {
            it.text = "Follow"
            it.tag = "Subscribe"
            it.setTextColor(
                parentAdapter.context.getResources().getColor(R.color.crimson500)
            )
        }

        parentAdapter.analytics.trackUserUnfollow("follow_feed_post")
    }

    private fun onUnfollowResultQuote(
        followingModel: UserModel,
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        unfollowed: Boolean,
    ) {
        // Mirrors the feed version for quote rows; the holder must be a QuoteViewHolder2.
        followingModel.isFollowed = false
        (baseViewHolder as QuoteViewHolder2).followUnfollowButton.let {
            it.text = "Follow"
            it.tag = "Subscribe"
            it.setTextColor(
                parentAdapter.context.getResources().getColor(R.color.crimson500)
            )
        }

        parentAdapter.analytics.trackUserUnfollow("follow_feed_post")
    }

    private fun onFollowResultFeed(
        followingModel: UserModel,
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        followed: Boolean,
    ) {
        // The model is marked followed regardless of the result flag; text, tag and colour are all
        // changed together so the next tap takes the unfollow branch.
        followingModel.isFollowed = true
        (baseViewHolder as RatedShowViewHolder2).followUnfollowButton.let {
            it.text = "Following"
            it.tag = "Subscribed"
            it.setTextColor(
                parentAdapter.context.getResources().getColor(R.color.text100)
            )
        }

        parentAdapter.analytics.trackUserFollow("follow_feed_post")
    }

    private fun onFollowResultQuote(
        followingModel: UserModel,
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        followed: Boolean,
    ) {
        // Mirrors the feed follow result for quote rows, using the same analytics label as the
        // feed.
        followingModel.isFollowed = true
        (baseViewHolder as QuoteViewHolder2).followUnfollowButton.let {
            it.text = "Following"
            it.tag = "Subscribed"
            it.setTextColor(
                parentAdapter.context.getResources().getColor(R.color.text100)
            )
        }

        parentAdapter.analytics.trackUserFollow("follow_feed_post")
    }

    private fun onUploadLikeClick(
        reactionStats: Ref.ObjectRef<StoryStats>,
        postedReadingNote: PostUpdateUploadedModel,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        val stats = reactionStats.element
        // Same order as the reading like: local count and local record first, then the request,
        // then the animation, so the row shows the like before any response.
        stats.likeCount += 1

        RadioLyApplication.getInstance().getLocalDataSource().addPostAction(1, postedReadingNote.postId)
        val likeAddedUpdate = parentAdapter.exploreViewModel.updatePostAction(
            postedReadingNote.postId,
            "post",
            1,
            ""
        )
        likeAddedUpdate.observe(parentAdapter.context as LifecycleOwner) { added ->
            onNewUploadResult(parentAdapter, postedReadingNote, added)
        }
        val readingViewHolder = baseViewHolder as CompactReadShowViewHolder
        readingViewHolder.commentDisliked.visibility = GONE
        readingViewHolder.commentLikeAnim.visibility = VISIBLE
        readingViewHolder.commentLikeAnim.n()
    }

    private fun onUserInfoClick(
        postedReadingNote: StoryModel,
        it: View?
    ) {
        // A missing user info passes a null id on instead of failing here.
        org.greenrobot.eventbus.EventBus.getDefault().post(LabelledValueDetails(postedReadingNote.userInfo?.uid))
    }

    private fun onUserProfileClick(
        updateModel: UserModel,
        it: View?
    ) {
        org.greenrobot.eventbus.EventBus.getDefault().post(LabelledValueDetails(updateModel.uid))
    }

    private fun onUserAvatarClick(
        updateModel: UserModel,
        it: View?
    ) {
        org.greenrobot.eventbus.EventBus.getDefault().post(LabelledValueDetails(updateModel.uid))
    }

    private fun onTopStoryClick(
        allViewedAnyList: List<Any?>,
        it: View?
    ) {
        // The list must hold a StoryModel at index 2, so it needs at least three entries; a
        // shorter list throws.
        org.greenrobot.eventbus.EventBus.getDefault().post(ShowClickEvent(allViewedAnyList[2] as StoryModel, true, TopSourceModel()))
    }

    private fun onFirstStoryClick(
        allViewedAnyList: List<Any?>,
        it: View?
    ) {
        // The list must hold a StoryModel at index 0; an empty list throws.
        org.greenrobot.eventbus.EventBus.getDefault().post(ShowClickEvent(allViewedAnyList[0] as StoryModel, true, TopSourceModel()))
    }

    private fun onMyBooksClick(
        updateModel: UserModel,
        it: View
    ) {
        org.greenrobot.eventbus.EventBus.c()
            .l(LabelledValueDetails(updateModel.uid, null, "my_books"))
    }

    private fun onMyBooksShortcutClick(
        updateModel: UserModel,
        it: View
    ) {
        org.greenrobot.eventbus.EventBus.c()
            .l(LabelledValueDetails(updateModel.uid, null, "my_books"))
    }

    private fun onQuoteUploadedClick(
        storyModel: StoryModel,
        view: View,
    ) {
        val topSourceModel = TopSourceModel()
        topSourceModel.screenName = "Updates"
        topSourceModel.moduleName = "quote upload"
        topSourceModel.entityType = "show"
        org.greenrobot.eventbus.EventBus.getDefault().post(ShowClickEvent(storyModel, true, topSourceModel))
    }

    private fun onQuoteStoryClick(
        storyModel: StoryModel,
        view: View,
    ) {
        val topSourceModel = TopSourceModel()
        topSourceModel.screenName = "Updates"
        topSourceModel.moduleName = "quote upload"
        topSourceModel.entityType = "show"
        org.greenrobot.eventbus.EventBus.getDefault().post(ShowClickEvent(storyModel, true, topSourceModel))
    }

    private fun onQuoteStoryTitleClick(
        storyModel: StoryModel,
        view: View,
    ) {
        val topSourceModel = TopSourceModel()
        topSourceModel.screenName = "Updates"
        topSourceModel.moduleName = "quote upload"
        topSourceModel.entityType = "show"
        org.greenrobot.eventbus.EventBus.getDefault().post(ShowClickEvent(storyModel, true, topSourceModel))
    }

    private fun onNewUploadResult(
        parentAdapter: FeedAdapter,
        newUploadPosted: PostUpdateUploadedModel,
        shared: Boolean,
    ) {
        // The like is tracked when the request result arrives, whatever the result value, with the
        // suffix "_post_new_upload".
        parentAdapter.analytics.trackPostLike(
            newUploadPosted.postId,
            "${parentAdapter.sourceName}_post_new_upload"
        )

    }

    private fun onReadingShareResult(
        parentAdapter: FeedAdapter,
        postedReadingNote: PostUpdateReadingModel,
        b: Boolean,
    ) {
        // Tracking happens on result regardless of its value, using the "_post_reading" suffix.
        parentAdapter.analytics.trackPostLike(
            postedReadingNote.postId,
            "${parentAdapter.sourceName}_post_reading"
        )
    }

    private fun onReadingRemoveResult(b: Boolean) {
        // The result is not used.
    }

    private fun onQuoteSubscribeResult(it: Boolean) {
        // The result is not used.
    }

    // Shows the library button of a rated show as added when the first entry matches the show,
    // and hides it for the user's own shows.
    private fun bindRatedShowLibraryState(
        storyModel: StoryModel,
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        libraryEntries: List<CommentLikeState>?,
    ) {
        // Only the first entry is compared with this show; a matching entry later in the list is
        // ignored, and a null or empty list goes straight to the not-added state.
        if (!libraryEntries.isNullOrEmpty()) {
            val firstEntry = libraryEntries.firstOrNull()
            if (firstEntry?.entityId == storyModel.showId) {
                // The user's own show never shows the library button, whether or not it is already
                // added; a missing uid is checked as an empty string.
                if (CommonLib.isCurrentUser(storyModel.userInfo?.uid ?: "")) {
                    (baseViewHolder as RatedShowViewHolder2).subscribedImage.visibility = GONE
                    return
                }
                val ratedViewHolder = baseViewHolder as RatedShowViewHolder2
                // The tag set here is what the like click later reads to choose between removal
                // and adding.
                ratedViewHolder.subscribedImage.tag = "Subscribed"
                ratedViewHolder.subscribedImage.visibility = VISIBLE
                ratedViewHolder.subscribedImage.setImageDrawable(
                    parentAdapter.context.getResources().getDrawable(R.drawable.ic_added_to_library_grey)
                )
                return
            }
        }
        // Reached when there are no entries or the first one is another show; the tag "Subscribe"
        // makes the next tap add the show.
        if (CommonLib.isCurrentUser(storyModel.userInfo?.uid ?: "")) {
            (baseViewHolder as RatedShowViewHolder2).subscribedImage.visibility = GONE
            return
        }
        val ratedViewHolder = baseViewHolder as RatedShowViewHolder2
        ratedViewHolder.subscribedImage.tag = "Subscribe"
        ratedViewHolder.subscribedImage.visibility = VISIBLE
        ratedViewHolder.subscribedImage.setImageDrawable(
            parentAdapter.context.getResources().getDrawable(R.drawable.ic_add_to_library_white)
        )
    }

    private fun bindRatingShareLibraryState(
        storyModel: StoryModel,
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        libraryEntries: List<CommentLikeState>?,
    ) {
        // Same rule as the rated-show bind, for the official review share holder; the uid is
        // passed through as is, including null.
        if (!libraryEntries.isNullOrEmpty()) {
            val firstEntry = libraryEntries.firstOrNull()
            if (firstEntry?.entityId == storyModel.showId) {
                if (CommonLib.isCurrentUser(storyModel.userInfo?.uid)) {
                    (baseViewHolder as RatedShowViewHolder).subscribedImage.visibility = GONE
                    return
                }
                val ratedViewHolder = baseViewHolder as RatedShowViewHolder
                ratedViewHolder.subscribedImage.tag = "Subscribed"
                ratedViewHolder.subscribedImage.visibility = VISIBLE
                ratedViewHolder.subscribedImage.setImageDrawable(
                    parentAdapter.context.getResources().getDrawable(R.drawable.ic_added_to_library_grey)
                )
                return
            }
        }
        if (CommonLib.isCurrentUser(storyModel.userInfo?.uid)) {
            (baseViewHolder as RatedShowViewHolder).subscribedImage.visibility = GONE
            return
        }
        val ratedViewHolder = baseViewHolder as RatedShowViewHolder
        ratedViewHolder.subscribedImage.tag = "Subscribe"
        ratedViewHolder.subscribedImage.visibility = VISIBLE
        ratedViewHolder.subscribedImage.setImageDrawable(
            parentAdapter.context.getResources().getDrawable(R.drawable.ic_add_to_library_white)
        )
    }

    private fun bindQuoteLibraryState(
        storyModel: StoryModel,
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        libraryEntries: List<CommentLikeState>?,
    ) {
        // Same rule again for quote rows: only the first entry decides whether the show counts as
        // already added.
        if (!libraryEntries.isNullOrEmpty()) {
            val firstEntry = libraryEntries.firstOrNull()
            if (firstEntry?.entityId == storyModel.showId) {
                if (CommonLib.isCurrentUser(storyModel.userInfo?.uid)) {
                    (baseViewHolder as QuoteViewHolder2).subscribedImage.visibility = GONE
                    return
                }
                val quoteViewHolder = baseViewHolder as QuoteViewHolder2
                quoteViewHolder.subscribedImage.tag = "Subscribed"
                quoteViewHolder.subscribedImage.visibility = VISIBLE
                quoteViewHolder.subscribedImage.setImageDrawable(
                    parentAdapter.context.getResources().getDrawable(R.drawable.ic_added_to_library_grey)
                )
                return
            }
        }
        if (CommonLib.isCurrentUser(storyModel.userInfo?.uid)) {
            (baseViewHolder as QuoteViewHolder2).subscribedImage.visibility = GONE
            return
        }
        val quoteViewHolder = baseViewHolder as QuoteViewHolder2
        quoteViewHolder.subscribedImage.tag = "Subscribe"
        quoteViewHolder.subscribedImage.visibility = VISIBLE
        quoteViewHolder.subscribedImage.setImageDrawable(
            parentAdapter.context.getResources().getDrawable(R.drawable.ic_add_to_library_white)
        )
    }
}
