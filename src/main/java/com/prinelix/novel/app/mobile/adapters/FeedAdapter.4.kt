package com.prinelix.novel.app.mobile.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.models.PostUpdateFollowingModel
import com.prinelix.novel.app.models.PostUpdateOfficialQuoteShare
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
import java.util.WeakHashMap
import app.events.LabelledValueDetails
import app.events.OpenMyUpdatesItemOptions
import app.events.OpenUniversalShareSheetEvent
import app.events.ShareImageGeneratedEvent
import app.events.ShowClickEvent
import app.events.ShowMessageEvent
import kotlin.jvm.internal.Ref
import kp.CommentActionHandler
import org.greenrobot.eventbus.EventBus
import app.model2.CommentLikeState
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel
import app.share.BitmapLoadTask
import app.share.ShareHelper

// Part of the feed adapter: library, like, share and comment handlers for the rating, quote and follow rows,
// the default row holder and the item count and type logic.
// Members used here that are declared in other parts of the class:
//   the row holders (QuoteViewHolder, RatingViewHolder, FollowViewHolder, OfficialQuoteShareViewHolder),
//   ActionListener, onRatingUnlikeResult, onQuoteUnlikeResult, onRatingLikeResult, onQuoteLikeResult,
//   onQuoteLibraryRemoved, onLibraryFeedLoaded, onLibraryShareImageReady, unfollowUser, onNoOpCallback,
//   applyUnfollow, trackQuoteShare, resetLibraryIcon, showLibraryAddedGrey, showLibraryNotAdded,
//   showLibraryAddedReading, bindReviewCount, bindReadingComments, resetUploadIcon,
//   onOfficialReviewShareChange, bindCommentLikeState, onReadingShareChange, applyFollow,
//   bindUploadedCommentCount
class FeedAdapter(
    private val context: Context,
    private val items: List<BasePostModel?>?,
    private val exploreViewModel: ExploreViewModel,
    private val commentActionHandler: CommentActionHandler?,
    private val searchViewModel: SearchViewModel,
    private val canComment: Boolean,
    private val actionListener: ActionListener,
    private val analyticsTracker: AnalyticsTracker,
    private val libraryViewModel: LibraryViewModel
) : BasePostAdapter() {

    private var itemList: ArrayList<Any?>? = null
    /**
     * Weak keys let cached entries go once their key object is no longer referenced elsewhere.
     */
    private val viewCache = WeakHashMap<Any, Any>()
    private var sourceName: String? = null

    /**
     * Empty holder used for rows whose type has no layout of its own.
     */
    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {

        private fun onQuoteActionClick(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            model: StoryModel,
            view: View
        ) {
            // The library state is read from the icon's tag, so the tag text set by the reset and
            // subscribed helpers ("Subscribe" / "Subscribed") must stay in step with this check; a
            // tag holding "Subscribed" means the story is in the library and this click removes it
            // with action 7, otherwise action 3 adds it.
            if ((holder as QuoteViewHolder).subscribedImage.tag.toString().contains("Subscribed")) {
                val liveData = adapter.exploreViewModel.postStoryAction(
                    model,
                    7,
                    adapter.sourceName + "_post_rating"
                )
                // The cast requires the adapter's context to be a LifecycleOwner such as an
                // activity; any other context throws here. The observer lives as long as that
                // owner, not the row, so a recycled holder may still receive this result.
                liveData.observe(adapter.context as LifecycleOwner) { success -> onQuoteLibraryRemoved(holder, adapter, success) }
            } else {
                val liveData = adapter.exploreViewModel.postStoryAction(
                    model,
                    3,
                    adapter.sourceName + "_post_quote"
                )
                liveData.observe(adapter.context as LifecycleOwner) { success -> onQuoteLibraryAdded(holder, adapter, success) }
            }

            // Both flags are raised before the server answers, so other screens reload their
            // library data even when the add or remove later fails.
            RadioLyApplication.instance.libraryChanged = true
            RadioLyApplication.instance.libraryChangedForUpdates = true
        }

        private fun resetRatingSubscribeIcon(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Boolean) {
            val ratingHolder = holder as RatingViewHolder
            ratingHolder.subscribedImage.tag = "Subscribe"
            ratingHolder.subscribedImage.visibility = View.VISIBLE
            ratingHolder.subscribedImage.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_add_to_library_white))
        }

        @JvmStatic
        fun onApplyUnfollow(model: UserModel, holder: RecyclerView.ViewHolder, adapter: FeedAdapter, value: Boolean?) {
            applyUnfollow(model, holder, adapter, value)
        }

        private fun resetQuoteSubscribeIcon(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Boolean) {
            val quoteHolder = holder as QuoteViewHolder
            quoteHolder.subscribedImage.tag = "Subscribe"
            quoteHolder.subscribedImage.visibility = View.VISIBLE
            quoteHolder.subscribedImage.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_add_to_library_white))
        }

        private fun setRatingSubscribedIcon(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Boolean) {
            val ratingHolder = holder as RatingViewHolder
            ratingHolder.subscribedImage.tag = "Subscribed"
            ratingHolder.subscribedImage.visibility = View.VISIBLE
            ratingHolder.subscribedImage.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey))
            CommonLib.showLibraryAddedMessage(adapter.context)
        }

        @JvmStatic
        fun onUploadedCommentCount(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            model: PostUpdateUploadedModel,
            wrapper: CommentModelWrapper
        ) {
            bindUploadedCommentCount(holder, adapter, model, wrapper)
        }

        private fun setQuoteSubscribedIcon(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Boolean) {
            val quoteHolder = holder as QuoteViewHolder
            quoteHolder.subscribedImage.tag = "Subscribed"
            quoteHolder.subscribedImage.visibility = View.VISIBLE
            quoteHolder.subscribedImage.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey))
            CommonLib.showLibraryAddedMessage(adapter.context)
        }

        private fun onRatingShareClick(
            adapter: FeedAdapter,
            model: StoryModel,
            comment: CommentModel,
            post: PostUpdateRatedModel,
            view: View
        ) {
            val activity = adapter.context as Activity
            val showId = model.showId
            // A missing show id is passed as an empty string so the share still opens.
            ShareHelper.shareComment("", activity, showId ?: "", comment, "")
            adapter.exploreViewModel.postCommentAction(comment, "comment", 2, null)
            adapter.analyticsTracker.trackPostShareEntity(post.postId, adapter.sourceName + "_post_rating")
        }

        @JvmStatic
        fun onLibraryNotAdded(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Boolean) {
            showLibraryNotAdded(holder, adapter, flag)
        }

        @JvmStatic
        fun dispatchReadingShareChange(adapter: FeedAdapter, model: PostUpdateReadingModel, flag: Boolean) {
            onReadingShareChange(adapter, model, flag)
        }

        private fun onQuoteShareClick(
            model: StoryModel,
            quote: QuoteModel,
            adapter: FeedAdapter,
            uploaded: PostUpdateQuoteUploaded,
            view: View
        ) {
            // The quote's content URL is written onto the shared story model itself, so the change
            // stays on that model after the share sheet closes.
            model.giftUrl = quote.contentUrl
            EventBus.getDefault().post(OpenUniversalShareSheetEvent(model, null, ""))
            adapter.exploreViewModel.postQuoteAction(quote, 2)
            adapter.analyticsTracker.trackPostShareEntity(uploaded.postId, adapter.sourceName + "_post_quote")
        }

        private fun bindRatingCommentCount(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            model: PostUpdateRatedModel,
            wrapper: CommentModelWrapper
        ) {
            val ratingHolder = holder as RatingViewHolder
            ratingHolder.commentCount.text = wrapper.totalCount.toString()
            // The click listener is rebound with each count update so it captures the current
            // wrapper and model for this row.
            ratingHolder.commentsContainer.setOnClickListener { view -> onRatingCommentsClick(adapter, model, wrapper, holder, view) }
        }

        @JvmStatic
        fun dispatchOfficialReviewShareChange(adapter: FeedAdapter, share: PostUpdateOfficialReviewShare, flag: Boolean) {
            onOfficialReviewShareChange(adapter, share, flag)
        }

        private fun bindQuoteCommentCount(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            uploaded: PostUpdateQuoteUploaded,
            wrapper: CommentModelWrapper
        ) {
            val quoteHolder = holder as QuoteViewHolder
            quoteHolder.commentCount.text = wrapper.totalCount.toString()
            quoteHolder.commentsContainer.setOnClickListener { view -> onQuoteCommentsClick(adapter, uploaded, wrapper, holder, view) }
        }

        private fun onRatingCommentsClick(
            adapter: FeedAdapter,
            model: PostUpdateRatedModel,
            wrapper: CommentModelWrapper,
            holder: RecyclerView.ViewHolder,
            view: View
        ) {
            // The handler is optional; without one the comments area does nothing when tapped. The
            // position is read at click time so it reflects moves since binding.
            adapter.commentActionHandler?.onCommentsClick(model, model.postId, wrapper, (holder as RatingViewHolder).adapterPosition)
        }

        @JvmStatic
        fun onQuoteCommentCount(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            uploaded: PostUpdateQuoteUploaded,
            wrapper: CommentModelWrapper
        ) {
            bindQuoteCommentCount(holder, adapter, uploaded, wrapper)
        }

        private fun onQuoteCommentsClick(
            adapter: FeedAdapter,
            uploaded: PostUpdateQuoteUploaded,
            wrapper: CommentModelWrapper,
            holder: RecyclerView.ViewHolder,
            view: View
        ) {
            adapter.commentActionHandler?.onCommentsClick(uploaded, uploaded.postId, wrapper, (holder as QuoteViewHolder).adapterPosition)
        }

        private fun bindRatingLikeState(holder: RecyclerView.ViewHolder, state: CommentLikeState?) {
            // Only status 1 counts as liked; a null state or any other status shows the unliked
            // icon.
            if (state != null && state.status == 1) {
                val ratingHolder = holder as RatingViewHolder
                ratingHolder.commentLiked.visibility = View.VISIBLE
                ratingHolder.commentDisliked.visibility = View.GONE
                return
            }
            val ratingHolder = holder as RatingViewHolder
            ratingHolder.commentLiked.visibility = View.GONE
            ratingHolder.commentDisliked.visibility = View.VISIBLE
        }

        @JvmStatic
        fun onRatingLibraryRemoved(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Boolean) {
            resetRatingSubscribeIcon(holder, adapter, flag)
        }

        @JvmStatic
        fun onCommentLikeState(holder: RecyclerView.ViewHolder, state: CommentLikeState?) {
            bindCommentLikeState(holder, state)
        }

        private fun bindQuoteLikeState(holder: RecyclerView.ViewHolder, state: CommentLikeState?) {
            if (state != null && state.status == 1) {
                val quoteHolder = holder as QuoteViewHolder
                quoteHolder.commentLiked.visibility = View.VISIBLE
                quoteHolder.commentDisliked.visibility = View.GONE
                return
            }
            val quoteHolder = holder as QuoteViewHolder
            quoteHolder.commentLiked.visibility = View.GONE
            quoteHolder.commentDisliked.visibility = View.VISIBLE
        }

        private fun onRatingUnlikeClick(
            statsRef: Ref.ObjectRef<StoryStats?>,
            model: PostUpdateRatedModel,
            adapter: FeedAdapter,
            holder: RecyclerView.ViewHolder,
            position: Int,
            view: View
        ) {
            // The count is only lowered while above zero so a double unlike or stale stats never
            // shows a negative number, e.g. 0 stays 0 and 3 becomes 2. The stats holder must not
            // be null or the non-null assertion throws.
            if (statsRef.element!!.likeCount > 0L) {
                statsRef.element!!.likeCount = statsRef.element!!.likeCount - 1L
            }
            // The local like record is removed at once, ahead of the network call, so the row
            // reads as unliked even while the request is in flight or if it fails.
            RadioLyApplication.instance.localRepository().removePostLike(model.postId, 1)
            // Action 8 on a "post" entity is the unlike request paired with action 1 in the like
            // handlers.
            val liveData = adapter.exploreViewModel.postEntityAction(model.postId, "post", 8, "")
            liveData.observe(adapter.context as LifecycleOwner) { value -> onRatingUnlikeResult(value) }
            val ratingHolder = holder as RatingViewHolder
            ratingHolder.commentLikeAnim.visibility = View.GONE
            ratingHolder.commentDisliked.visibility = View.VISIBLE
            ratingHolder.commentLiked.visibility = View.GONE
            // Rebinding the row after the views are set lets the bind logic redraw it from the
            // lowered count and the local like record.
            adapter.notifyItemChanged(position)
        }

        @JvmStatic
        fun onReadingComments(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            model: PostUpdateReadingModel,
            wrapper: CommentModelWrapper
        ) {
            bindReadingComments(holder, adapter, model, wrapper)
        }

        private fun onQuoteUnlikeClick(
            statsRef: Ref.ObjectRef<StoryStats>,
            uploaded: PostUpdateQuoteUploaded,
            adapter: FeedAdapter,
            holder: RecyclerView.ViewHolder,
            position: Int,
            view: View
        ) {
            // Same floor at zero as the rating unlike; here the stats reference is typed non-null,
            // so no assertion is needed.
            if (statsRef.element.likeCount > 0L) {
                statsRef.element.likeCount = statsRef.element.likeCount - 1L
            }
            RadioLyApplication.instance.localRepository().removePostLike(uploaded.postId, 1)
            val liveData = adapter.exploreViewModel.postEntityAction(uploaded.postId, "post", 8, "")
            liveData.observe(adapter.context as LifecycleOwner) { value -> onQuoteUnlikeResult(value) }
            val quoteHolder = holder as QuoteViewHolder
            quoteHolder.commentLikeAnim.visibility = View.GONE
            quoteHolder.commentDisliked.visibility = View.VISIBLE
            quoteHolder.commentLiked.visibility = View.GONE
            adapter.notifyItemChanged(position)
        }

        private fun onRatingUnlikeDone(flag: Boolean) {}

        @JvmStatic
        fun onLibraryAddedGrey(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Boolean) {
            showLibraryAddedGrey(holder, adapter, flag)
        }

        private fun onQuoteUnlikeDone(flag: Boolean) {}

        private fun onRatingLikeClick(
            statsRef: Ref.ObjectRef<StoryStats?>,
            model: PostUpdateRatedModel,
            adapter: FeedAdapter,
            holder: RecyclerView.ViewHolder,
            view: View
        ) {
            // The like path adds one without any upper check and without looking at whether the
            // post is already liked, so it relies on the like button only being shown for unliked
            // posts.
            statsRef.element!!.likeCount = statsRef.element!!.likeCount + 1L
            RadioLyApplication.instance.localRepository().addPostLike(1, model.postId)
            val liveData = adapter.exploreViewModel.postEntityAction(model.postId, "post", 1, "")
            liveData.observe(adapter.context as LifecycleOwner) { value -> onRatingLikeResult(adapter, model, value) }
            val ratingHolder = holder as RatingViewHolder
            ratingHolder.commentDisliked.visibility = View.GONE
            // Unlike the unlike path, no notifyItemChanged is called, so the animation can play
            // out; the liked icon is left for the next bind to show.
            ratingHolder.commentLikeAnim.visibility = View.VISIBLE
            ratingHolder.commentLikeAnim.playAnimation()
        }

        @JvmStatic
        fun onReviewCount(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            share: PostUpdateOfficialReviewShare,
            wrapper: CommentModelWrapper
        ) {
            bindReviewCount(holder, adapter, share, wrapper)
        }

        @JvmStatic
        fun onQuoteShareTracked(adapter: FeedAdapter, share: PostUpdateOfficialQuoteShare, flag: Boolean) {
            trackQuoteShare(adapter, share, flag)
        }

        private fun onQuoteLikeClick(
            statsRef: Ref.ObjectRef<StoryStats>,
            uploaded: PostUpdateQuoteUploaded,
            adapter: FeedAdapter,
            holder: RecyclerView.ViewHolder,
            view: View
        ) {
            statsRef.element.likeCount = statsRef.element.likeCount + 1L
            RadioLyApplication.instance.localRepository().addPostLike(1, uploaded.postId)
            val liveData = adapter.exploreViewModel.postEntityAction(uploaded.postId, "post", 1, "")
            liveData.observe(adapter.context as LifecycleOwner) { value -> onQuoteLikeResult(adapter, uploaded, value) }
            val quoteHolder = holder as QuoteViewHolder
            quoteHolder.commentDisliked.visibility = View.GONE
            quoteHolder.commentLikeAnim.visibility = View.VISIBLE
            quoteHolder.commentLikeAnim.playAnimation()
        }

        private fun trackRatingLike(adapter: FeedAdapter, model: PostUpdateRatedModel, flag: Boolean) {
            adapter.analyticsTracker.trackPostLikeEntity(model.postId, adapter.sourceName + "_post_rating")
        }

        @JvmStatic
        fun onQuoteLibraryAdded(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Boolean) {
            setQuoteSubscribedIcon(holder, adapter, flag)
        }

        private fun trackQuoteLike(adapter: FeedAdapter, uploaded: PostUpdateQuoteUploaded, flag: Boolean) {
            adapter.analyticsTracker.trackPostLikeEntity(uploaded.postId, adapter.sourceName + "_post_quote")
        }

        private fun onOfficialQuoteOptionsClick(
            share: PostUpdateOfficialQuoteShare,
            model: StoryModel,
            quote: QuoteModel,
            index: Int,
            adapter: FeedAdapter,
            holder: RecyclerView.ViewHolder,
            view: View
        ) {
            val eventBus = EventBus.getDefault()
            val postId = share.postId
            val contentUrl = quote.contentUrl
            // The post is looked up by the holder's current adapter position, so the list passed
            // in the constructor must be the one backing the adapter; a position of -1 while the
            // row is being removed would throw.
            val post = adapter.items!![(holder as OfficialQuoteShareViewHolder).adapterPosition]
            eventBus.post(
                OpenMyUpdatesItemOptions(
                    postId,
                    model,
                    null,
                    "official_quote_share",
                    contentUrl,
                    index,
                    post,
                    adapter.canComment
                )
            )
        }

        @JvmStatic
        fun onLibraryAddedReading(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Boolean) {
            showLibraryAddedReading(holder, adapter, flag)
        }

        @JvmStatic
        fun onUnfollowUser(model: UserModel, holder: RecyclerView.ViewHolder, adapter: FeedAdapter, value: Boolean?) {
            unfollowUser(model, holder, adapter, value)
        }

        private fun onFollowShareClick(
            adapter: FeedAdapter,
            model: UserModel?,
            post: PostUpdateFollowingModel,
            view: View
        ) {
            // The user is told to wait because the share image is built in two asynchronous steps:
            // the user's library feed is fetched first, then a bitmap is drawn from it.
            EventBus.getDefault().post(ShowMessageEvent("Please wait while share image is being generated"))
            val uid = model?.uid
            // A missing uid is sent as an empty string rather than skipping the request.
            val liveData = adapter.libraryViewModel.getUserLibraryFeed(uid ?: "", 0)
            liveData.observe(adapter.context as LifecycleOwner) { feed -> onLibraryFeedLoaded(adapter, model, feed) }
            adapter.exploreViewModel.postUpdateAction(post.postId, 2)
            adapter.analyticsTracker.trackPostShareEntity(post.postId, adapter.sourceName + "_post_follow")
        }

        private fun onMyBooksClick(model: UserModel, view: View) {
            EventBus.getDefault().post(LabelledValueDetails(model.uid, null, "my_books"))
        }

        private fun shareLibraryFeed(adapter: FeedAdapter, model: UserModel?, feed: LibraryFeedModel) {
            val liveData = BitmapLoadTask(adapter.context, feed.libraryCount, feed.models, true, model).generate()
            // generate() can return null, in which case no image is produced and the share
            // silently does not open.
            if (liveData != null) {
                liveData.observe(adapter.context as LifecycleOwner) { bitmap -> onLibraryShareImageReady(adapter, model, feed, bitmap) }
            }
        }

        private fun onMyBooksClickFeed(model: UserModel, view: View) {
            EventBus.getDefault().post(LabelledValueDetails(model.uid))
        }

        @JvmStatic
        fun onLibraryIconReset(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Boolean) {
            resetLibraryIcon(holder, adapter, flag)
        }

        private fun shareLibraryBitmap(adapter: FeedAdapter, model: UserModel?, feed: LibraryFeedModel, bitmap: Bitmap?) {
            // The generated-image event goes out before sharing so listeners can drop the wait
            // message shown at the start.
            EventBus.getDefault().post(ShareImageGeneratedEvent())
            // The bitmap is asserted non-null, so a failed bitmap load throws here instead of
            // sharing nothing.
            ShareHelper.shareLibraryImage(adapter.context, bitmap!!, null, model, feed.libraryCount)
        }

        private fun onQuoteCreatorClick(quote: QuoteModel, view: View) {
            EventBus.getDefault().post(LabelledValueDetails(quote.createdBy))
        }

        @JvmStatic
        fun onUploadIconReset(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Boolean) {
            resetUploadIcon(holder, adapter, flag)
        }

        @JvmStatic
        fun onNoOpResult(flag: Boolean) {
            onNoOpCallback(flag)
        }

        private fun bindFollowCommentCount(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            model: PostUpdateFollowingModel,
            wrapper: CommentModelWrapper
        ) {
            val followHolder = holder as FollowViewHolder
            followHolder.followingComment.text = wrapper.totalCount.toString()
            followHolder.followingComContainer.setOnClickListener { view -> onFollowCommentsClick(adapter, model, wrapper, holder, view) }
        }

        private fun onOfficialQuoteShareOpen(model: StoryModel, view: View) {
            val topSourceModel = TopSourceModel()
            topSourceModel.screenName = "Updates"
            topSourceModel.moduleName = "official quote share"
            topSourceModel.entityType = "show"
            EventBus.getDefault().post(ShowClickEvent(model, true, topSourceModel))
        }

        @JvmStatic
        fun onQuoteLikeState(holder: RecyclerView.ViewHolder, state: CommentLikeState?) {
            bindQuoteLikeState(holder, state)
        }

        private fun onFollowCommentsClick(
            adapter: FeedAdapter,
            model: PostUpdateFollowingModel,
            wrapper: CommentModelWrapper,
            holder: RecyclerView.ViewHolder,
            view: View
        ) {
            adapter.commentActionHandler?.onCommentsClick(model, model.postId, wrapper, (holder as FollowViewHolder).adapterPosition)
        }

        private fun onOfficialQuoteShareOpenFollow(model: StoryModel, view: View) {
            val topSourceModel = TopSourceModel()
            topSourceModel.screenName = "Updates"
            topSourceModel.moduleName = "official quote share"
            topSourceModel.entityType = "show"
            EventBus.getDefault().post(ShowClickEvent(model, true, topSourceModel))
        }

        @JvmStatic
        fun onApplyFollow(model: UserModel, holder: RecyclerView.ViewHolder, adapter: FeedAdapter, value: Boolean?) {
            applyFollow(model, holder, adapter, value)
        }

        private fun bindFollowLikeState(holder: RecyclerView.ViewHolder, state: CommentLikeState?) {
            if (state != null && state.status == 1) {
                val followHolder = holder as FollowViewHolder
                followHolder.followingLiked.visibility = View.VISIBLE
                followHolder.followingDisLiked.visibility = View.GONE
                return
            }
            val followHolder = holder as FollowViewHolder
            followHolder.followingLiked.visibility = View.GONE
            followHolder.followingDisLiked.visibility = View.VISIBLE
        }

        private fun onOfficialQuoteShareOpenFeed(model: StoryModel, view: View) {
            val topSourceModel = TopSourceModel()
            topSourceModel.screenName = "Updates"
            topSourceModel.moduleName = "official quote share"
            topSourceModel.entityType = "show"
            EventBus.getDefault().post(ShowClickEvent(model, true, topSourceModel))
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, while getItemViewType below asserts the list is non-null,
        // which holds because it is only asked for positions under this count.
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Null entries and unknown type strings both map to -1, so the view creation code must
        // handle -1, for example with the default holder.
        val model = items!![position] ?: return -1
        // These numbers are the view type ids that creation and binding switch on; changing one
        // here means changing it there too.
        return when (model.type) {
            "follow" -> 0
            "reading" -> 1
            "rating" -> 2
            "follow_suggestions" -> 3
            "official_quote_share" -> 4
            "find_friends" -> 5
            "show_uploaded" -> 6
            "official_rating_share" -> 7
            "quote_uploaded" -> 8
            else -> -1
        }
    }

    fun notifyItemRemove(position: Int) {
        notifyItemRemoved(position)
    }

}
