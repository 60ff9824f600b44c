/*
 * Binds a social feed of post cards in a RecyclerView. Each item's type string selects one of nine
 * view types, onCreateViewHolder inflates the matching card, and onBindViewHolder fills it from
 * the item's data model and wires its clicks. Clicks lead to view-model calls whose LiveData
 * results are observed on the context and then update the card, to EventBus events for navigation,
 * share sheets and option menus, and to analytics. Post cards also observe comment, like and
 * library state and keep a clearObservers lambda so the next bind can detach those observers.
 * Every bind records its position under the card's tag so the visibility tracker can report
 * impressions.
 */
package com.prinelix.novel.app.mobile.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.CommentActionHandler
import app.databinding.FindFriendsRowBinding
import app.databinding.RecommendedFollowersRowBinding
import app.databinding.UpdateCardFollowingBinding
import app.databinding.UpdateCardOfficialQuoteShareBinding
import app.databinding.UpdateCardOfficialReviewShareBinding
import app.databinding.UpdateCardQuoteUploadedBinding
import app.databinding.UpdateCardRatingBinding
import app.databinding.UpdateCardReadingBinding
import app.databinding.UpdateCardUploadedBinding
import app.events.LabelledValueDetails
import app.events.OpenMyUpdatesItemOptions
import app.events.OpenUniversalShareSheetEvent
import app.events.ShareImageGeneratedEvent
import app.events.ShowClickEvent
import app.events.ShowMessageEvent
import app.model2.CommentLikeState
import app.share.BitmapLoadTask
import app.share.ImageLoader
import app.share.RoundedOutlineProvider
import app.share.ShareHelper
import app.share.VisibilityTracker
import app.share.orEmptyList
import app.util.NumberUtils
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel
import com.airbnb.lottie.LottieAnimationView
import com.mikhaellopez.circularimageview.CircularImageView
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.app.mobile.views.NestedScrollingParentRecyclerView
import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.models.PostUpdateFollowSuggestionsModel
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
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * Receives the post list and its collaborators once. items is a val, so the list's owner controls
 * its contents and must notify the adapter after each change. context is cast to LifecycleOwner
 * for every observe call and to Activity for comment sharing, so it must be both at run time.
 * canComment sets the analytics prefix and the options-icon rule. userId is passed to
 * CommonLib.isCurrentUser when deciding that icon.
 */
class FeedAdapter(
    private val context: Context,
    private val items: List<BasePostModel<*>>?,
    private val exploreViewModel: ExploreViewModel,
    private val actionHandler: CommentActionHandler?,
    private val userViewModel: SearchViewModel,
    private val canComment: Boolean,
    private val userId: String,
    private val actionListener: ActionListener?,
    private val firebaseEventUseCase: AnalyticsTracker,
    private val genericViewModel: LibraryViewModel
) : BasePostAdapter() {

    /**
     * Receives clicks the adapter hands off instead of handling them. onUserButtonClick is called
     * with the holder's current adapter position, the button and the user when a following card's
     * followButton is tapped while its tag already reads "Subscribed". The listener is nullable,
     * so without one that tap does nothing.
     */
    interface ActionListener {
        fun onUserButtonClick(position: Int, button: Button, user: UserModel)
        fun onStoryImageClick(position: Int, imageView: ImageView, story: StoryModel)
    }

    /**
     * Holds the loader row that onCreateViewHolder inflates for any view type outside 0..8.
     * onBindViewHolder matches none of its branches for this class, so the row stays exactly as
     * inflated and gets no tag or viewCache entry.
     */
    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var cachedItems = ArrayList<Any>(3)
    /**
     * Maps a card's tag string, such as "reading", to the adapter position from that card's latest
     * bind, and trackVisibleItems looks each visible view's tag up here. All cards of one kind
     * share one tag, so each kind keeps one position only: binding reading rows at 1 and then 4
     * leaves "reading" mapped to 4.
     */
    private val viewCache = WeakHashMap<Any?, Int>()
    /**
     * Given to the visibility tracker through getPosition. Nothing in this class assigns it after
     * initialisation, so the tracker always receives -1 from here.
     */
    private var currentPosition = -1
    private val screenWidth = CommonLib.getScreenWidth(context)
    /**
     * Prefix for analytics source labels, fixed in init: "timeline" when canComment is true and
     * "updates" otherwise. Handlers append a suffix to it, so with canComment true a rating card's
     * library click is labelled "timeline_post_rating".
     */
    private var sourceName: String = ""
    private var itemWidth = (CommonLib.getScreenWidth(context) - CommonLib.convertDpToPixel(60.0f).toInt()) / 3
    /**
     * Side in pixels of the square quote images: 70% of the display width, truncated by toInt. A
     * 1080-pixel-wide display gives 756, and the official quote card later loads its bitmap at
     * half that, 378.
     */
    private val cardSize: Int = (context.resources.displayMetrics.widthPixels * 0.7).toInt()
    /**
     * Used only as the height of the following card's shows container in onCreateViewHolder.
     * Nothing here changes it from -1, and -1 as a layout dimension equals
     * ViewGroup.LayoutParams.MATCH_PARENT.
     */
    private var lastPosition = -1

    // The constructor's parameters under the names that the card handlers use
    private val bridgeSearchViewModel get() = userViewModel
    private val dataSource get() = userViewModel
    private val commentActionHandler get() = actionHandler
    private val analytics get() = firebaseEventUseCase
    private val analyticsTracker get() = firebaseEventUseCase
    private val libraryViewModel get() = genericViewModel
    private val currentUserId get() = userId

    init {
        if (canComment) {
            sourceName = "timeline"
        } else {
            sourceName = "updates"
        }
        // The tracker must exist before the listener is attached; without it no impressions are
        // reported at all.
        initImpressionTracking()
        // impressionTracker is read after initImpressionTracking. If it is still null here, no
        // listener is attached and the visibility callbacks below never run.
        val tracker = impressionTracker
        if (tracker != null) {
            // Reports the visible feed rows for impression tracking
            tracker.addListener(object : VisibilityTracker.VisibilityListener {
                // Null entries are dropped before the views are matched to adapter positions
                // through their tags and viewCache.
                override fun onViewsVisible(views: List<View?>) {
                    trackVisibleItems(views.filterNotNull())
                }

                override fun getViews(): List<View> {
                    return attachedViews.orEmptyList()
                }

                override fun getPosition(): Int {
                    return currentPosition
                }
            })
        }
    }

    companion object {

        /**
         * Handles an unlike on a following card. It lowers the shared like count by one but never
         * below zero, so 3 becomes 2 and 0 stays 0. It then clears the like from the session,
         * sends action code 8 for the post and resets the icons to the unliked state.
         * notifyItemChanged at the position captured at bind time rebinds the row, so the label is
         * redrawn, for example as "2 Likes".
         */
        private fun unlikeFollowingPost(
            statsRef: Ref.ObjectRef<StoryStats>,
            model: PostUpdateFollowingModel,
            adapter: FeedAdapter,
            viewHolder: RecyclerView.ViewHolder,
            position: Int,
            view: View
        ) {
            if (statsRef.element!!.likeCount > 0L) {
                statsRef.element!!.likeCount = statsRef.element!!.likeCount - 1L
            }
            // clearPostLike takes the post id first, while addPostLike on the like path takes 1
            // first. Keep each call's own argument order when editing either path.
            RadioLyApplication.appCompanion.appState.getSession().clearPostLike(model.postId, 1)
            // The LiveData result goes only to onFollowingUnlikeResult, which is empty. observe
            // casts context to LifecycleOwner, so the cast throws if the adapter was built with
            // any other kind of Context.
            adapter.exploreViewModel.postLikeAction(model.postId, "post", 8, "").observe(adapter.context as LifecycleOwner) {
                onFollowingUnlikeResult(it)
            }
            val holder = viewHolder as LikeViewHolder
            holder.likeAnimation.visibility = View.GONE
            holder.dislikedIcon.visibility = View.VISIBLE
            holder.likedIcon.visibility = View.GONE
            adapter.notifyItemChanged(position)
        }

        /**
         * Opens the quoted show from an official quote card. The TopSourceModel sent with the
         * event carries screen "Updates", module "official quote share" and entity type "show".
         * onOfficialQuoteShareOpen, onOfficialQuoteShareOpenFollow and
         * onOfficialQuoteShareOpenFeed post the same event, one for each tappable view of that
         * card.
         */
        private fun sendOfficialQuoteShareEvent(story: StoryModel, view: View) {
            val common = TopSourceModel().apply {
                screenName = "Updates"
                moduleName = "official quote share"
                entityType = "show"
            }
            EventBus.getDefault().post(ShowClickEvent(story, true, common))
        }

        /**
         * Receives the result of unlikeFollowingPost's action call and does nothing with it. The
         * UI was already updated before the call returned.
         */
        private fun onFollowingUnlikeResult(result: Any?) {
        }

        /**
         * Sets an official quote card's library icon from the show's library states. Only the
         * first state is compared: if its entityId equals the show's showId the icon shows the
         * added state, otherwise the add state. In both branches the icon is hidden when the
         * show's creator is the current user. States [A, B] for a show whose id is B still give
         * the add icon, because only A is checked.
         */
        private fun updateSubscribeButtonForStory(
            model: StoryModel,
            viewHolder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            payloads: List<CommentLikeState?>?
        ) {
            if (!payloads.isNullOrEmpty()) {
                val state = payloads.firstOrNull()
                if (state?.entityId == model.showId) {
                    // The creator check runs before any tag is written, so a hidden icon keeps the
                    // tag from its last visible state. It cannot be clicked while hidden, so that
                    // stale tag does not take effect.
                    if (CommonLib.isCurrentUser(model.userInfo?.uid ?: "")) {
                        (viewHolder as QuoteViewHolder).subscribedImage.visibility = View.GONE
                        return
                    }
                    val holder = viewHolder as QuoteViewHolder
                    // The tag text is the state read back by onQuoteLibraryClick, which checks whether
                    // it contains "Subscribed"; changing these strings changes that branch.
                    holder.subscribedImage.tag = "Subscribed"
                    holder.subscribedImage.visibility = View.VISIBLE
                    holder.subscribedImage.setImageDrawable(
                        adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey)
                    )
                    return
                }
            }
            if (CommonLib.isCurrentUser(model.userInfo?.uid)) {
                (viewHolder as QuoteViewHolder).subscribedImage.visibility = View.GONE
                return
            }
            val holder = viewHolder as QuoteViewHolder
            holder.subscribedImage.tag = "Subscribe"
            holder.subscribedImage.visibility = View.VISIBLE
            holder.subscribedImage.setImageDrawable(
                adapter.context.resources.getDrawable(R.drawable.ic_add_to_library_white)
            )
        }

        /**
         * Handles a like on a following card. It adds one to the shared like count, records the
         * like in the session, sends action code 1 and starts the like animation with the unliked
         * icon hidden. This path does not call notifyItemChanged itself, and analytics wait for
         * the LiveData to emit.
         */
        private fun likeFollowingPost(
            statsRef: Ref.ObjectRef<StoryStats>,
            model: PostUpdateFollowingModel,
            adapter: FeedAdapter,
            viewHolder: RecyclerView.ViewHolder,
            view: View
        ) {
            statsRef.element!!.likeCount = statsRef.element!!.likeCount + 1L
            RadioLyApplication.appCompanion.appState.getSession().addPostLike(1, model.postId)
            adapter.exploreViewModel.postLikeAction(model.postId, "post", 1, "").observe(adapter.context as LifecycleOwner) {
                // Analytics for the follow-post like fire only after this LiveData emits, with
                // label "<sourceName>_post_follow". A call that never emits is never tracked.
                trackFollowPost(adapter, model, it)
            }
            val holder = viewHolder as LikeViewHolder
            holder.dislikedIcon.visibility = View.GONE
            holder.likeAnimation.visibility = View.VISIBLE
            holder.likeAnimation.playAnimation()
        }

        /**
         * Toggles the quoted show in the library from an official quote card, deciding by the
         * icon's tag. A tag containing "Subscribed" sends action 7 with "<sourceName>_post_rating"
         * and resets the icon when the result arrives. Otherwise it sends action 3 with
         * "<sourceName>_post_official_quote" and shows the added icon with a vibration.
         * "Subscribe" does not contain "Subscribed", so an unfollowed tag takes the add branch.
         */
        private fun onQuoteLibraryClick(viewHolder: RecyclerView.ViewHolder, adapter: FeedAdapter, model: StoryModel, view: View) {
            if ((viewHolder as QuoteViewHolder).subscribedImage.tag.toString().contains("Subscribed")) {
                // submitStoryAction's LiveData is asserted non-null. A null return throws here,
                // before either app-state flag below is set.
                adapter.exploreViewModel.submitStoryAction(model, 7, "${adapter.sourceName}_post_rating")!!.observe(adapter.context as LifecycleOwner) {
                    showSubscribeState(viewHolder, adapter, it)
                }
            } else {
                adapter.exploreViewModel.submitStoryAction(model, 3, "${adapter.sourceName}_post_official_quote")!!.observe(adapter.context as LifecycleOwner) {
                    showSubscribedState(viewHolder, adapter, it)
                }
            }
            // libraryChanged and pendingRefresh on appState are set straight away, not when the
            // result arrives, so they are set even if the action later fails.
            val appCompanion = RadioLyApplication.appCompanion
            appCompanion.appState.libraryChanged = true
            appCompanion.appState.pendingRefresh = true
        }

        /**
         * Records a like on a following post with label "<sourceName>_post_follow". It ignores the
         * result value and only uses its arrival as the trigger.
         */
        private fun trackFollowPost(adapter: FeedAdapter, model: PostUpdateFollowingModel, result: Any?) {
            adapter.firebaseEventUseCase.trackPostLike(model.postId, "${adapter.sourceName}_post_follow")
        }

        /**
         * Puts an official quote card's library icon in its add state: tag "Subscribe", white add
         * drawable, visible. Tag and drawable must change together, because the next tap chooses
         * its branch from the tag alone.
         */
        private fun showSubscribeState(viewHolder: RecyclerView.ViewHolder, adapter: FeedAdapter, result: Any?) {
            val holder = viewHolder as QuoteViewHolder
            holder.subscribedImage.tag = "Subscribe"
            holder.subscribedImage.visibility = View.VISIBLE
            holder.subscribedImage.setImageDrawable(
                adapter.context.resources.getDrawable(R.drawable.ic_add_to_library_white)
            )
        }

        /**
         * Follow toggle for reading cards. A tag containing "Subscribed" sends action 7 to
         * unfollow, and any other tag sends action 3 to follow. Label and tag change only once
         * submitUserAction's LiveData emits, so taps made before then send the same action again.
         * The holder must be a ReadShowViewHolder or the cast throws.
         */
        private fun onUserFollowClick(viewHolder: RecyclerView.ViewHolder, adapter: FeedAdapter, model: UserModel, view: View) {
            if ((viewHolder as ReadShowViewHolder).followUnfollowButton.tag.toString().contains("Subscribed")) {
                adapter.exploreViewModel.submitUserAction(model, "user", 7).observe(adapter.context as LifecycleOwner) {
                    unfollowUser(model, viewHolder, adapter, it)
                }
                return
            }
            adapter.exploreViewModel.submitUserAction(model, "user", 3).observe(adapter.context as LifecycleOwner) {
                followUser(model, viewHolder, adapter, it)
            }
        }

        /**
         * Added-state counterpart of showSubscribeState for official quote cards: tag "Subscribed"
         * and the grey added drawable. It also vibrates, which the removal path does not.
         */
        private fun showSubscribedState(viewHolder: RecyclerView.ViewHolder, adapter: FeedAdapter, result: Any?) {
            val holder = viewHolder as QuoteViewHolder
            holder.subscribedImage.tag = "Subscribed"
            holder.subscribedImage.visibility = View.VISIBLE
            holder.subscribedImage.setImageDrawable(
                adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey)
            )
            CommonLib.vibrate(adapter.context)
        }

        /**
         * Applies a finished unfollow to a reading card. It clears isFollowed on the user model,
         * so a later bind of that model shows "Follow". It then resets text, tag and the crimson
         * colour, and tracks the unfollow under the fixed label "follow_feed_post", not a
         * sourceName-based one.
         */
        private fun unfollowUser(user: UserModel, viewHolder: RecyclerView.ViewHolder, adapter: FeedAdapter, response: Any?) {
            user.isFollowed = false
            val holder = viewHolder as ReadShowViewHolder
            holder.followUnfollowButton.text = "Follow"
            holder.followUnfollowButton.tag = "Subscribe"
            holder.followUnfollowButton.setTextColor(adapter.context.resources.getColor(R.color.crimson500))
            adapter.firebaseEventUseCase.trackUserUnfollow("follow_feed_post")
        }

        /**
         * Shares an official quote. It copies the quote's contentUrl into the show's giftUrl
         * before posting OpenUniversalShareSheetEvent, so subscribers reading the story see the
         * quote's URL. It then reports the share on the quote with action 2 and tracks
         * "<sourceName>_post_official_quote". The show model keeps that giftUrl after the share.
         */
        private fun onOfficialQuoteShareClick(
            story: StoryModel,
            quoteModel: QuoteModel,
            adapter: FeedAdapter,
            model: PostUpdateOfficialQuoteShare,
            view: View
        ) {
            story.giftUrl = quoteModel.contentUrl
            EventBus.getDefault().post(OpenUniversalShareSheetEvent(story, null, ""))
            adapter.exploreViewModel.postQuote(quoteModel, 2)
            adapter.firebaseEventUseCase.trackPostShareEntity(model.postId, "${adapter.sourceName}_post_official_quote")
        }

        /**
         * Follow counterpart of unfollowUser for reading cards: sets isFollowed, shows "Following"
         * in the text100 colour with tag "Subscribed", and tracks under "follow_feed_post".
         */
        private fun followUser(user: UserModel, viewHolder: RecyclerView.ViewHolder, adapter: FeedAdapter, response: Any?) {
            user.isFollowed = true
            val holder = viewHolder as ReadShowViewHolder
            holder.followUnfollowButton.text = "Following"
            holder.followUnfollowButton.tag = "Subscribed"
            holder.followUnfollowButton.setTextColor(adapter.context.resources.getColor(R.color.text100))
            adapter.firebaseEventUseCase.trackUserFollow("follow_feed_post")
        }

        /**
         * Runs each time the comments LiveData of an official quote card emits. It writes the raw
         * totalCount without CommonLib.formatCount, so 12 comments show "12". It also replaces the
         * comment click so the click always carries the newest wrapper.
         */
        private fun bindCommentCount(
            viewHolder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            model: PostUpdateOfficialQuoteShare,
            commentsWrapper: CommentModelWrapper
        ) {
            val holder = viewHolder as QuoteViewHolder
            holder.commentCount.text = commentsWrapper.totalCount.toString()
            holder.commentContainer.setOnClickListener {
                onCommentClick(adapter, model, commentsWrapper, viewHolder, it)
            }
        }

        /**
         * Opens the options sheet for a reading post. The index argument is the position captured
         * at bind time, while the post is read at the holder's current adapterPosition. A holder
         * with no position returns -1 there, and indexing items with -1 throws.
         */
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
                    adapter.items!![(viewHolder as ReadShowViewHolder).adapterPosition],
                    adapter.canComment
                )
            )
        }

        /**
         * Passes the post, its id, the latest comment wrapper and the holder's current position to
         * the comment handler. With a null actionHandler the safe call makes the tap do nothing.
         */
        private fun onCommentClick(
            adapter: FeedAdapter,
            model: PostUpdateOfficialQuoteShare,
            commentsWrapper: CommentModelWrapper,
            viewHolder: RecyclerView.ViewHolder,
            view: View
        ) {
            adapter.actionHandler?.onCommentReply(model, model.postId, commentsWrapper, (viewHolder as QuoteViewHolder).adapterPosition)
        }

        /**
         * Opens a user's details by posting LabelledValueDetails with the uid only, with no third
         * argument such as "my_books".
         */
        private fun onUserProfileClick(user: UserModel, view: View) {
            EventBus.getDefault().post(LabelledValueDetails(user.uid))
        }

        /**
         * Shows an official quote card's like icons from the stored like state. Only a non-null
         * state whose action is 1 shows the liked icon; null, or any other action such as 8, shows
         * the unliked icon.
         */
        private fun updateButtonVisibility(viewHolder: RecyclerView.ViewHolder, likeState: CommentLikeState?) {
            if (likeState != null && likeState.action == 1) {
                val holder = viewHolder as QuoteViewHolder
                holder.likedIcon.visibility = View.VISIBLE
                holder.dislikedIcon.visibility = View.GONE
                return
            }
            val holder = viewHolder as QuoteViewHolder
            holder.likedIcon.visibility = View.GONE
            holder.dislikedIcon.visibility = View.VISIBLE
        }

        /**
         * Posts a ShowClickEvent for the show with an empty TopSourceModel. Despite its name, it
         * is wired to the reading card's show image and the official review card's subject row,
         * and it starts no share.
         */
        private fun onShowShareClick(story: StoryModel, view: View) {
            EventBus.getDefault().post(ShowClickEvent(story, true, TopSourceModel()))
        }

        /**
         * Handles an unlike on an official quote card, with the same steps as unlikeFollowingPost
         * on a QuoteViewHolder. The count is floored at zero, the session like is cleared, action
         * 8 is sent with its result ignored, the icons are reset and the row is rebound at the
         * captured position.
         */
        private fun unlikeOfficialQuoteShare(
            statsRef: Ref.ObjectRef<StoryStats>,
            model: PostUpdateOfficialQuoteShare,
            adapter: FeedAdapter,
            viewHolder: RecyclerView.ViewHolder,
            position: Int,
            view: View
        ) {
            if (statsRef.element.likeCount > 0L) {
                statsRef.element.likeCount -= 1L
            }
            RadioLyApplication.appCompanion.appState.getSession().clearPostLike(model.postId, 1)
            adapter.exploreViewModel.postLikeAction(model.postId, "post", 8, "").observe(adapter.context as LifecycleOwner) {
                onOfficialQuoteUnlikeResult(it)
            }
            val holder = viewHolder as QuoteViewHolder
            holder.likeAnimation.visibility = View.GONE
            holder.dislikedIcon.visibility = View.VISIBLE
            holder.likedIcon.visibility = View.GONE
            adapter.notifyItemChanged(position)
        }

        /**
         * Sets a reading card's library icon from the show's library states, with the same
         * first-entry rule and own-show hiding as updateSubscribeButtonForStory, on a
         * ReadShowViewHolder. The tag it writes is what onReadingClick reads on the next tap.
         */
        private fun updateSubscribeStateForUser(
            model: StoryModel,
            viewHolder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            payloads: List<CommentLikeState?>?
        ) {
            if (!payloads.isNullOrEmpty()) {
                val state = payloads.firstOrNull()
                if (state?.entityId == model.showId) {
                    if (CommonLib.isCurrentUser(model.userInfo?.uid ?: "")) {
                        (viewHolder as ReadShowViewHolder).subscribedImage.visibility = View.GONE
                        return
                    }
                    val holder = viewHolder as ReadShowViewHolder
                    holder.subscribedImage.tag = "Subscribed"
                    holder.subscribedImage.visibility = View.VISIBLE
                    holder.subscribedImage.setImageDrawable(
                        adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey)
                    )
                    return
                }
            }
            if (CommonLib.isCurrentUser(model.userInfo?.uid ?: "")) {
                (viewHolder as ReadShowViewHolder).subscribedImage.visibility = View.GONE
                return
            }
            val holder = viewHolder as ReadShowViewHolder
            holder.subscribedImage.tag = "Subscribe"
            holder.subscribedImage.visibility = View.VISIBLE
            holder.subscribedImage.setImageDrawable(
                adapter.context.resources.getDrawable(R.drawable.ic_add_to_library_white)
            )
        }

        /**
         * Receives unlike results from unlikeOfficialQuoteShare and does nothing with them.
         */
        private fun onOfficialQuoteUnlikeResult(result: Any?) {
        }

        /**
         * A find-friends tap only records an analytics event here. This adapter starts no
         * navigation for it.
         */
        private fun onFindFriendsClick(adapter: FeedAdapter, view: View) {
            adapter.firebaseEventUseCase.trackFindFriendsClicked()
        }

        // View types of the feed cards
        const val V_TYPE_BOOK_LIKED = 0
        /**
         * getItemViewType returns these values as bare numbers, so renumbering a constant also
         * requires the same change in its when block. A value outside 0..8 there, such as -1,
         * falls through to the loader row in onCreateViewHolder.
         */
        const val V_TYPE_BOOK_READ = 1
        const val V_TYPE_BOOK_RATED = 2
        const val V_TYPE_RECOMENDATION = 3
        const val V_TYPE_QUOTE_LIKED = 4
        const val V_TYPE_CTA = 5
        const val V_TYPE_COMPACT_BOOK_READ = 6
        const val V_TYPE_QUOTE_RATED = 7
        const val V_TYPE_COMPACT_QUOTE = 8


        /**
         * Library toggle for uploaded-quote cards. A tag containing "Subscribed" sends action 7
         * with "<sourceName>_post_rating" and resets the icon on result. Otherwise it sends action
         * 3 with "<sourceName>_post_quote", and on result shows the added icon with the
         * library-added message. Both libraryChanged flags on the application instance are set
         * before either result arrives.
         */
        private fun onQuoteActionClick(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            model: StoryModel,
            view: View
        ) {
            if ((holder as CompactQuoteViewHolder).subscribedImage.tag.toString().contains("Subscribed")) {
                val liveData = adapter.exploreViewModel.postStoryAction(
                    model,
                    7,
                    adapter.sourceName + "_post_rating"
                )
                // postStoryAction's LiveData is asserted non-null here and in the add branch. A
                // null return throws before the two flags below are set.
                liveData!!.observe(adapter.context as LifecycleOwner) { success -> resetQuoteSubscribeIcon(holder, adapter, success) }
            } else {
                val liveData = adapter.exploreViewModel.postStoryAction(
                    model,
                    3,
                    adapter.sourceName + "_post_quote"
                )
                liveData!!.observe(adapter.context as LifecycleOwner) { success -> onQuoteLibraryAdded(holder, adapter, success) }
            }

            RadioLyApplication.instance.libraryChanged = true
            RadioLyApplication.instance.libraryChangedForUpdates = true
        }

        /**
         * Puts a rating card's library icon (BookRatedViewHolder) in its add state once removing
         * the rated show from the library has completed.
         */
        private fun resetRatingSubscribeIcon(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Any?) {
            val ratingHolder = holder as BookRatedViewHolder
            ratingHolder.subscribedImage.tag = "Subscribe"
            ratingHolder.subscribedImage.visibility = View.VISIBLE
            ratingHolder.subscribedImage.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_add_to_library_white))
        }

        /**
         * Forwards to the adapter's private applyUnfollow, which updates the header follow button
         * of a following card. The holder must therefore be a LikeViewHolder.
         */
        @JvmStatic
        fun onApplyUnfollow(model: UserModel, holder: RecyclerView.ViewHolder, adapter: FeedAdapter, value: Any?) {
            adapter.applyUnfollow(model, holder, adapter, value)
        }

        /**
         * Puts an uploaded-quote card's library icon in its add state after a removal completes.
         * The tag it writes sends the next tap to the add branch of onQuoteActionClick.
         */
        private fun resetQuoteSubscribeIcon(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Any?) {
            val quoteHolder = holder as CompactQuoteViewHolder
            quoteHolder.subscribedImage.tag = "Subscribe"
            quoteHolder.subscribedImage.visibility = View.VISIBLE
            quoteHolder.subscribedImage.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_add_to_library_white))
        }

        /**
         * Puts a rating card's library icon in its added state and shows the library-added
         * message. An instance method with the same name works on RatedShowViewHolder and sets the
         * opposite, add state. Calls made through an adapter reach the instance method, and calls
         * through Companion reach this one.
         */
        private fun setRatingSubscribedIcon(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Any?) {
            val ratingHolder = holder as BookRatedViewHolder
            ratingHolder.subscribedImage.tag = "Subscribed"
            ratingHolder.subscribedImage.visibility = View.VISIBLE
            ratingHolder.subscribedImage.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey))
            CommonLib.showLibraryAddedMessage(adapter.context)
        }

        /**
         * Forwards to the adapter's bindUploadCommentCount, so the holder must be a
         * CompactReadShowViewHolder.
         */
        @JvmStatic
        fun onUploadedCommentCount(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            model: PostUpdateUploadedModel,
            wrapper: CommentModelWrapper
        ) {
            adapter.bindUploadCommentCount(holder, adapter, model, wrapper)
        }

        /**
         * Puts an uploaded-quote card's library icon in its added state and shows the
         * library-added message, so adding from this card gives visible feedback, while removal
         * does not.
         */
        private fun setQuoteSubscribedIcon(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Any?) {
            val quoteHolder = holder as CompactQuoteViewHolder
            quoteHolder.subscribedImage.tag = "Subscribed"
            quoteHolder.subscribedImage.visibility = View.VISIBLE
            quoteHolder.subscribedImage.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey))
            CommonLib.showLibraryAddedMessage(adapter.context)
        }

        /**
         * Shares a rating card's review comment. ShareHelper.shareComment needs context as an
         * Activity, and a null showId is passed as an empty string. The share is then reported on
         * the comment with action 2 and tracked as "<sourceName>_post_rating".
         */
        private fun onRatingShareClick(
            adapter: FeedAdapter,
            model: StoryModel,
            comment: CommentModel,
            post: PostUpdateRatedModel,
            view: View
        ) {
            val activity = adapter.context as Activity
            val showId = model.showId
            ShareHelper.shareComment("", activity, showId ?: "", comment, "")
            adapter.exploreViewModel.postCommentReport(comment, "comment", 2, null)
            adapter.analyticsTracker.trackPostShareEntity(post.postId, adapter.sourceName + "_post_rating")
        }

        /**
         * Forwards to the adapter's setReadingSubscribedIcon. Despite both names, that method puts
         * a reading card's library icon in the add state, with tag "Subscribe".
         */
        @JvmStatic
        fun onLibraryNotAdded(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Any?) {
            adapter.setReadingSubscribedIcon(holder, adapter, flag)
        }

        /**
         * Forwards to onReadingShareResult, which tracks a like on the reading post, not a share,
         * labelled "<sourceName>_post_reading".
         */
        @JvmStatic
        fun dispatchReadingShareChange(adapter: FeedAdapter, model: PostUpdateReadingModel, flag: Any?) {
            adapter.onReadingShareResult(adapter, model, flag)
        }

        /**
         * Shares an uploaded quote. As with official quotes, the quote URL is copied into the
         * show's giftUrl before the share-sheet event is posted. The share is then reported on the
         * quote with action 2 and tracked as "<sourceName>_post_quote".
         */
        private fun onQuoteShareClick(
            model: StoryModel,
            quote: QuoteModel,
            adapter: FeedAdapter,
            uploaded: PostUpdateQuoteUploaded,
            view: View
        ) {
            model.giftUrl = quote.contentUrl
            EventBus.getDefault().post(OpenUniversalShareSheetEvent(model, null, ""))
            adapter.exploreViewModel.postQuote(quote, 2)
            adapter.analyticsTracker.trackPostShareEntity(uploaded.postId, adapter.sourceName + "_post_quote")
        }

        /**
         * Sets a rating card's comment count and click, and runs again on each emission of the
         * comments LiveData. The count is the raw totalCount, and the click is replaced so it
         * carries the newest wrapper.
         */
        private fun bindRatingCommentCount(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            model: PostUpdateRatedModel,
            wrapper: CommentModelWrapper
        ) {
            val ratingHolder = holder as BookRatedViewHolder
            ratingHolder.commentCount.text = wrapper.totalCount.toString()
            ratingHolder.commentContainer.setOnClickListener { view -> onRatingCommentsClick(adapter, model, wrapper, holder, view) }
        }

        /**
         * Forwards to onRatingLikeShareResult, which tracks a like on the official review share
         * labelled "<sourceName>_post_official_rating".
         */
        @JvmStatic
        fun dispatchOfficialReviewShareChange(adapter: FeedAdapter, share: PostUpdateOfficialReviewShare, flag: Any?) {
            adapter.onRatingLikeShareResult(adapter, share, flag)
        }

        /**
         * Sets an uploaded-quote card's raw comment count and replaces its comment click with one
         * carrying the latest wrapper.
         */
        private fun bindQuoteCommentCount(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            uploaded: PostUpdateQuoteUploaded,
            wrapper: CommentModelWrapper
        ) {
            val quoteHolder = holder as CompactQuoteViewHolder
            quoteHolder.commentCount.text = wrapper.totalCount.toString()
            quoteHolder.commentContainer.setOnClickListener { view -> onQuoteCommentsClick(adapter, uploaded, wrapper, holder, view) }
        }

        /**
         * Opens replies for a rating post at the holder's current adapter position. The safe call
         * makes it a no-op when commentActionHandler is null.
         */
        private fun onRatingCommentsClick(
            adapter: FeedAdapter,
            model: PostUpdateRatedModel,
            wrapper: CommentModelWrapper,
            holder: RecyclerView.ViewHolder,
            view: View
        ) {
            adapter.commentActionHandler?.onCommentReply(model, model.postId, wrapper, (holder as BookRatedViewHolder).adapterPosition)
        }

        /**
         * Forwards to bindQuoteCommentCount, so the holder must be a CompactQuoteViewHolder.
         */
        @JvmStatic
        fun onQuoteCommentCount(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            uploaded: PostUpdateQuoteUploaded,
            wrapper: CommentModelWrapper
        ) {
            bindQuoteCommentCount(holder, adapter, uploaded, wrapper)
        }

        /**
         * Opens replies for an uploaded-quote post at the holder's current position. It does
         * nothing without a comment handler.
         */
        private fun onQuoteCommentsClick(
            adapter: FeedAdapter,
            uploaded: PostUpdateQuoteUploaded,
            wrapper: CommentModelWrapper,
            holder: RecyclerView.ViewHolder,
            view: View
        ) {
            adapter.commentActionHandler?.onCommentReply(uploaded, uploaded.postId, wrapper, (holder as CompactQuoteViewHolder).adapterPosition)
        }

        /**
         * Shows a rating card's like icons from the stored state. Action 1 shows the liked icon;
         * anything else, including a null state, shows the unliked icon.
         */
        private fun bindRatingLikeState(holder: RecyclerView.ViewHolder, state: CommentLikeState?) {
            if (state != null && state.action == 1) {
                val ratingHolder = holder as BookRatedViewHolder
                ratingHolder.commentLiked.visibility = View.VISIBLE
                ratingHolder.commentDisliked.visibility = View.GONE
                return
            }
            val ratingHolder = holder as BookRatedViewHolder
            ratingHolder.commentLiked.visibility = View.GONE
            ratingHolder.commentDisliked.visibility = View.VISIBLE
        }

        /**
         * Forwards to resetRatingSubscribeIcon, which resets a BookRatedViewHolder's library icon
         * to its add state.
         */
        @JvmStatic
        fun onRatingLibraryRemoved(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Any?) {
            resetRatingSubscribeIcon(holder, adapter, flag)
        }

        /**
         * Forwards to bindQuoteLikeState, so despite the general name the holder must be a
         * CompactQuoteViewHolder.
         */
        @JvmStatic
        fun onCommentLikeState(holder: RecyclerView.ViewHolder, state: CommentLikeState?) {
            bindQuoteLikeState(holder, state)
        }

        /**
         * Shows an uploaded-quote card's like icons. Only a non-null state with action 1 counts as
         * liked.
         */
        private fun bindQuoteLikeState(holder: RecyclerView.ViewHolder, state: CommentLikeState?) {
            if (state != null && state.action == 1) {
                val quoteHolder = holder as CompactQuoteViewHolder
                quoteHolder.commentLiked.visibility = View.VISIBLE
                quoteHolder.commentDisliked.visibility = View.GONE
                return
            }
            val quoteHolder = holder as CompactQuoteViewHolder
            quoteHolder.commentLiked.visibility = View.GONE
            quoteHolder.commentDisliked.visibility = View.VISIBLE
        }

        /**
         * Handles an unlike on a rating card. The count is floored at zero, the like is cleared
         * through the application instance's session, action 8 is sent with its result ignored,
         * the icons are reset, and the row is rebound at the position captured at bind time.
         */
        private fun onRatingUnlikeClick(
            statsRef: Ref.ObjectRef<StoryStats>,
            model: PostUpdateRatedModel,
            adapter: FeedAdapter,
            holder: RecyclerView.ViewHolder,
            position: Int,
            view: View
        ) {
            if (statsRef.element!!.likeCount > 0L) {
                statsRef.element!!.likeCount = statsRef.element!!.likeCount - 1L
            }
            RadioLyApplication.instance.getSession().clearPostLike(model.postId, 1)
            val liveData = adapter.exploreViewModel.postLikeAction(model.postId, "post", 8, "")
            // The LiveData is asserted non-null before observing, so a null return throws after
            // the count and session have already changed but before the icons are reset.
            liveData!!.observe(adapter.context as LifecycleOwner) { value -> onRatingUnlikeDone(value) }
            val ratingHolder = holder as BookRatedViewHolder
            ratingHolder.commentLikeAnim.visibility = View.GONE
            ratingHolder.commentDisliked.visibility = View.VISIBLE
            ratingHolder.commentLiked.visibility = View.GONE
            adapter.notifyItemChanged(position)
        }

        /**
         * Forwards to the adapter's bindReadingComments, so the holder must be a
         * ReadShowViewHolder.
         */
        @JvmStatic
        fun onReadingComments(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            model: PostUpdateReadingModel,
            wrapper: CommentModelWrapper
        ) {
            adapter.bindReadingComments(holder, adapter, model, wrapper)
        }

        /**
         * Handles an unlike on an uploaded-quote card. The count is floored at zero, the session
         * like is cleared, action 8 is sent, and the card is reset and rebound.
         */
        private fun onQuoteUnlikeClick(
            statsRef: Ref.ObjectRef<StoryStats>,
            uploaded: PostUpdateQuoteUploaded,
            adapter: FeedAdapter,
            holder: RecyclerView.ViewHolder,
            position: Int,
            view: View
        ) {
            if (statsRef.element.likeCount > 0L) {
                statsRef.element.likeCount = statsRef.element.likeCount - 1L
            }
            RadioLyApplication.instance.getSession().clearPostLike(uploaded.postId, 1)
            val liveData = adapter.exploreViewModel.postLikeAction(uploaded.postId, "post", 8, "")
            liveData!!.observe(adapter.context as LifecycleOwner) { value -> onQuoteUnlikeDone(value) }
            val quoteHolder = holder as CompactQuoteViewHolder
            quoteHolder.commentLikeAnim.visibility = View.GONE
            quoteHolder.commentDisliked.visibility = View.VISIBLE
            quoteHolder.commentLiked.visibility = View.GONE
            adapter.notifyItemChanged(position)
        }

        /**
         * Receives rating unlike results. onNoOpResult also leads here, so any value passed to
         * either is discarded.
         */
        private fun onRatingUnlikeDone(flag: Any?) {}

        /**
         * Forwards to showLibraryAddedGrey, which needs a RatedShowViewHolder and vibrates after
         * setting the added icon.
         */
        @JvmStatic
        fun onLibraryAddedGrey(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Any?) {
            adapter.showLibraryAddedGrey(holder, adapter, flag)
        }

        private fun onQuoteUnlikeDone(flag: Any?) {}

        /**
         * Handles a like on a rating card. It adds one to the count, adds the like to the session,
         * sends action 1 and starts the animation, and analytics run once the LiveData emits. An
         * instance method with the same name takes the holder first and toggles the library
         * instead.
         */
        private fun onRatingLikeClick(
            statsRef: Ref.ObjectRef<StoryStats>,
            model: PostUpdateRatedModel,
            adapter: FeedAdapter,
            holder: RecyclerView.ViewHolder,
            view: View
        ) {
            statsRef.element!!.likeCount = statsRef.element!!.likeCount + 1L
            RadioLyApplication.instance.getSession().addPostLike(1, model.postId)
            val liveData = adapter.exploreViewModel.postLikeAction(model.postId, "post", 1, "")
            liveData!!.observe(adapter.context as LifecycleOwner) { value -> trackRatingLike(adapter, model, value) }
            val ratingHolder = holder as BookRatedViewHolder
            ratingHolder.commentDisliked.visibility = View.GONE
            ratingHolder.commentLikeAnim.visibility = View.VISIBLE
            ratingHolder.commentLikeAnim.playAnimation()
        }

        /**
         * Forwards to the adapter's bindReviewCount for official review share cards.
         */
        @JvmStatic
        fun onReviewCount(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            share: PostUpdateOfficialReviewShare,
            wrapper: CommentModelWrapper
        ) {
            adapter.bindReviewCount(holder, adapter, share, wrapper)
        }

        /**
         * Forwards to the instance trackQuoteLike overload that takes a
         * PostUpdateOfficialQuoteShare. The companion overload of that name takes an uploaded
         * quote instead.
         */
        @JvmStatic
        fun onQuoteShareTracked(adapter: FeedAdapter, share: PostUpdateOfficialQuoteShare, flag: Any?) {
            adapter.trackQuoteLike(adapter, share, flag)
        }

        /**
         * Handles a like on an uploaded-quote card: a PostUpdateQuoteUploaded on a
         * CompactQuoteViewHolder. An instance overload with the same name handles official quote
         * shares, and Kotlin picks between them by the type of the post model passed in.
         */
        private fun onQuoteLikeClick(
            statsRef: Ref.ObjectRef<StoryStats>,
            uploaded: PostUpdateQuoteUploaded,
            adapter: FeedAdapter,
            holder: RecyclerView.ViewHolder,
            view: View
        ) {
            statsRef.element.likeCount = statsRef.element.likeCount + 1L
            RadioLyApplication.instance.getSession().addPostLike(1, uploaded.postId)
            val liveData = adapter.exploreViewModel.postLikeAction(uploaded.postId, "post", 1, "")
            liveData!!.observe(adapter.context as LifecycleOwner) { value -> trackQuoteLike(adapter, uploaded, value) }
            val quoteHolder = holder as CompactQuoteViewHolder
            quoteHolder.commentDisliked.visibility = View.GONE
            quoteHolder.commentLikeAnim.visibility = View.VISIBLE
            quoteHolder.commentLikeAnim.playAnimation()
        }

        /**
         * Tracks a rating-post like with label "<sourceName>_post_rating", the same suffix the
         * rating card uses for its library actions.
         */
        private fun trackRatingLike(adapter: FeedAdapter, model: PostUpdateRatedModel, flag: Any?) {
            adapter.analyticsTracker.trackPostLikeEntity(model.postId, adapter.sourceName + "_post_rating")
        }

        /**
         * Forwards to setQuoteSubscribedIcon, so it shows the added state on an uploaded-quote
         * card.
         */
        @JvmStatic
        fun onQuoteLibraryAdded(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Any?) {
            setQuoteSubscribedIcon(holder, adapter, flag)
        }

        /**
         * Tracks an uploaded-quote like with label "<sourceName>_post_quote".
         */
        private fun trackQuoteLike(adapter: FeedAdapter, uploaded: PostUpdateQuoteUploaded, flag: Any?) {
            adapter.analyticsTracker.trackPostLikeEntity(uploaded.postId, adapter.sourceName + "_post_quote")
        }

        /**
         * Opens the options sheet for an official quote share, passing type "official_quote_share"
         * and the quote's contentUrl as the extra argument. The index is the position captured at
         * bind time, while the post is read at the holder's current adapterPosition.
         */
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
            val post = adapter.items!![(holder as QuoteViewHolder).adapterPosition]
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

        /**
         * Forwards to showLibraryAddedReading, which sets a reading card's added icon and
         * vibrates.
         */
        @JvmStatic
        fun onLibraryAddedReading(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Any?) {
            adapter.showLibraryAddedReading(holder, adapter, flag)
        }

        /**
         * Forwards to the companion's unfollowUser, which casts to ReadShowViewHolder.
         */
        @JvmStatic
        fun onUnfollowUser(model: UserModel, holder: RecyclerView.ViewHolder, adapter: FeedAdapter, value: Any?) {
            unfollowUser(model, holder, adapter, value)
        }

        /**
         * Shares a following post as a generated library image. It shows a wait message, requests
         * page 0 of the user's profile books (with an empty uid when the user is null), and passes
         * the feed to shareLibraryFeed when it arrives. The share report (action 2) and analytics
         * are sent at once, without waiting for the image. A null feed from the LiveData throws at
         * feed!!.
         */
        private fun onFollowShareClick(
            adapter: FeedAdapter,
            model: UserModel?,
            post: PostUpdateFollowingModel,
            view: View
        ) {
            EventBus.getDefault().post(ShowMessageEvent("Please wait while share image is being generated"))
            val uid = model?.uid
            val liveData = adapter.libraryViewModel.fetchProfileBooks(uid ?: "", 0)
            liveData!!.observe(adapter.context as LifecycleOwner) { feed -> shareLibraryFeed(adapter, model, feed!!) }
            adapter.exploreViewModel.postFeedPost(post.postId, 2)
            adapter.analyticsTracker.trackPostShareEntity(post.postId, adapter.sourceName + "_post_follow")
        }

        /**
         * Opens the user's details with "my_books" as the third argument of LabelledValueDetails.
         */
        private fun onMyBooksClick(model: UserModel, view: View) {
            EventBus.getDefault().post(LabelledValueDetails(model.uid, null, "my_books"))
        }

        /**
         * Builds the share image from the feed's library count and models. The user must be
         * non-null here because of model!!. If buildShareImage returns null nothing further
         * happens, and ShareImageGeneratedEvent is never posted after the earlier wait message.
         */
        private fun shareLibraryFeed(adapter: FeedAdapter, model: UserModel?, feed: LibraryFeedModel) {
            val liveData = BitmapLoadTask(adapter.context, feed.libraryCount, feed.models, true, model!!).buildShareImage()
            if (liveData != null) {
                liveData!!.observe(adapter.context as LifecycleOwner) { bitmap -> shareLibraryBitmap(adapter, model, feed, bitmap) }
            }
        }

        /**
         * Opens the author's details by uid only. This is the rating card's avatar click.
         */
        private fun onMyBooksClickFeed(model: UserModel, view: View) {
            EventBus.getDefault().post(LabelledValueDetails(model.uid))
        }

        /**
         * Calls the instance setRatingSubscribedIcon through the adapter receiver. That method
         * puts a RatedShowViewHolder's icon in the add state, not the added state the name
         * suggests.
         */
        @JvmStatic
        fun onLibraryIconReset(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Any?) {
            adapter.setRatingSubscribedIcon(holder, adapter, flag)
        }

        /**
         * Posts ShareImageGeneratedEvent before handing the bitmap to ShareHelper. The bitmap must
         * be non-null or bitmap!! throws after the event has already been posted.
         */
        private fun shareLibraryBitmap(adapter: FeedAdapter, model: UserModel?, feed: LibraryFeedModel, bitmap: Bitmap?) {
            EventBus.getDefault().post(ShareImageGeneratedEvent())
            ShareHelper.shareLibraryImage(adapter.context, bitmap!!, null, model, feed.libraryCount)
        }

        /**
         * Opens the details of the quote's creator, identified by createdBy, not by the show's
         * userInfo.
         */
        private fun onQuoteCreatorClick(quote: QuoteModel, view: View) {
            EventBus.getDefault().post(LabelledValueDetails(quote.createdBy))
        }

        /**
         * Forwards to resetUploadIcon, which puts an upload card's library icon in its add state.
         */
        @JvmStatic
        fun onUploadIconReset(holder: RecyclerView.ViewHolder, adapter: FeedAdapter, flag: Any?) {
            adapter.resetUploadIcon(holder, adapter, flag)
        }

        /**
         * Forwards to the empty onRatingUnlikeDone, so the value passed in is discarded.
         */
        @JvmStatic
        fun onNoOpResult(flag: Any?) {
            onRatingUnlikeDone(flag)
        }

        /**
         * Sets a following card's raw comment count, replacing the formatted share count shown
         * until the first emission. It also rebinds the comment click with the latest wrapper.
         */
        private fun bindFollowCommentCount(
            holder: RecyclerView.ViewHolder,
            adapter: FeedAdapter,
            model: PostUpdateFollowingModel,
            wrapper: CommentModelWrapper
        ) {
            val followHolder = holder as LikeViewHolder
            followHolder.commentCount.text = wrapper.totalCount.toString()
            followHolder.commentContainer.setOnClickListener { view -> onFollowCommentsClick(adapter, model, wrapper, holder, view) }
        }

        /**
         * One of four senders of the same official-quote ShowClickEvent. This one is wired to the
         * quoted show's creator text.
         */
        private fun onOfficialQuoteShareOpen(model: StoryModel, view: View) {
            val topSourceModel = TopSourceModel()
            topSourceModel.screenName = "Updates"
            topSourceModel.moduleName = "official quote share"
            topSourceModel.entityType = "show"
            EventBus.getDefault().post(ShowClickEvent(model, true, topSourceModel))
        }

        /**
         * Forwards to bindQuoteLikeState, like onCommentLikeState. The holder must be a
         * CompactQuoteViewHolder.
         */
        @JvmStatic
        fun onQuoteLikeState(holder: RecyclerView.ViewHolder, state: CommentLikeState?) {
            bindQuoteLikeState(holder, state)
        }

        /**
         * Opens replies for a following post at the holder's current position when a comment
         * handler is present.
         */
        private fun onFollowCommentsClick(
            adapter: FeedAdapter,
            model: PostUpdateFollowingModel,
            wrapper: CommentModelWrapper,
            holder: RecyclerView.ViewHolder,
            view: View
        ) {
            adapter.commentActionHandler?.onCommentReply(model, model.postId, wrapper, (holder as LikeViewHolder).adapterPosition)
        }

        /**
         * Sends the official-quote ShowClickEvent from the quote card's play-count text.
         */
        private fun onOfficialQuoteShareOpenFollow(model: StoryModel, view: View) {
            val topSourceModel = TopSourceModel()
            topSourceModel.screenName = "Updates"
            topSourceModel.moduleName = "official quote share"
            topSourceModel.entityType = "show"
            EventBus.getDefault().post(ShowClickEvent(model, true, topSourceModel))
        }

        /**
         * Forwards to applyFollow, which updates the followed user's followButton, not the header
         * follow button.
         */
        @JvmStatic
        fun onApplyFollow(model: UserModel, holder: RecyclerView.ViewHolder, adapter: FeedAdapter, value: Any?) {
            adapter.applyFollow(model, holder, adapter, value)
        }

        /**
         * Shows a following card's like icons. Only a non-null state with action 1 shows the liked
         * icon.
         */
        private fun bindFollowLikeState(holder: RecyclerView.ViewHolder, state: CommentLikeState?) {
            if (state != null && state.action == 1) {
                val followHolder = holder as LikeViewHolder
                followHolder.likedIcon.visibility = View.VISIBLE
                followHolder.dislikedIcon.visibility = View.GONE
                return
            }
            val followHolder = holder as LikeViewHolder
            followHolder.likedIcon.visibility = View.GONE
            followHolder.dislikedIcon.visibility = View.VISIBLE
        }

        /**
         * Sends the official-quote ShowClickEvent from the quoted show's title.
         */
        private fun onOfficialQuoteShareOpenFeed(model: StoryModel, view: View) {
            val topSourceModel = TopSourceModel()
            topSourceModel.screenName = "Updates"
            topSourceModel.moduleName = "official quote share"
            topSourceModel.entityType = "show"
            EventBus.getDefault().post(ShowClickEvent(model, true, topSourceModel))
        }
    }


    /**
     * Maps each visible view to a position through its tag and viewCache, then reports an
     * impression named by that item's type. Seven post types are reported as post impressions, and
     * "find_friends" and "follow_suggestions" as module impressions. A view tagged "rating" with
     * viewCache["rating"] = 2 reports trackPostImpression("rating", 2). Views with uncached tags,
     * and items of other types, are skipped.
     */
    private fun trackVisibleItems(visibleItems: List<View>?) {
        if (visibleItems != null && items != null) {
            try {
                for (view in visibleItems) {
                    // An uncached tag gives -1. A cached -1, which adapterPosition returns for a
                    // holder without a position, is skipped by the same check below.
                    val adapterPos = if (viewCache.containsKey(view.tag)) viewCache[view.tag] else -1
                    if (adapterPos != null && adapterPos != -1) {
                        // The cached position is used to index the current items. If it is out of
                        // range, the exception ends the whole loop and the remaining views in this
                        // batch go unreported.
                        when (items[adapterPos].type) {
                            "show_uploaded" ->
                                firebaseEventUseCase.trackPostImpression("show_uploaded", adapterPos)
                            "official_quote_share" ->
                                firebaseEventUseCase.trackPostImpression("official_quote_share", adapterPos)
                            "rating" ->
                                firebaseEventUseCase.trackPostImpression("rating", adapterPos)
                            "official_rating_share" ->
                                firebaseEventUseCase.trackPostImpression("official_rating_share", adapterPos)
                            "quote_uploaded" ->
                                firebaseEventUseCase.trackPostImpression("quote_uploaded", adapterPos)
                            "reading" ->
                                firebaseEventUseCase.trackPostImpression("reading", adapterPos)
                            "follow" ->
                                firebaseEventUseCase.trackPostImpression("follow", adapterPos)
                            "find_friends" ->
                                firebaseEventUseCase.trackModuleImpression("find_friends", adapterPos)
                            "follow_suggestions" ->
                                firebaseEventUseCase.trackModuleImpression("follow_suggestions", adapterPos)
                        }
                    }
                }
            } catch (e: Exception) {
                // Impression tracking failures are ignored
            }
        }
    }

    /**
     * Inflates one card layout for each view type, using LayoutInflater.from(context) with parent
     * as the layout parent without attaching to it. Unknown types get the loader layout, inflated
     * from the parent's context. The two quote cards get square images of cardSize, and the
     * following card's shows container is set to MATCH_PARENT in both directions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            V_TYPE_BOOK_LIKED -> {

                val binding = UpdateCardFollowingBinding.inflate(LayoutInflater.from(context), parent, false)
                (binding.followedUserShowsContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = lastPosition
                }.also {
                    // Reassigning layoutParams after editing them is what makes the view apply the
                    // new size. Changing the fields alone would not request a new layout.
                    binding.followedUserShowsContainer.layoutParams = it
                }
                return LikeViewHolder(binding)
            }

            V_TYPE_BOOK_READ -> return ReadShowViewHolder(
                UpdateCardReadingBinding.inflateUpdateCardReading(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            V_TYPE_BOOK_RATED -> return BookRatedViewHolder(
                UpdateCardRatingBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            V_TYPE_RECOMENDATION -> return RecommendedFollowersViewHolder(
                RecommendedFollowersRowBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
            V_TYPE_QUOTE_LIKED -> {
                val binding = UpdateCardOfficialQuoteShareBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                (binding.quoteImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = cardSize
                    height = cardSize
                }.also {
                    binding.quoteImage.layoutParams = it
                }

                return QuoteViewHolder(
                    binding
                )
            }
            V_TYPE_CTA -> return CtaViewHolder(
                FindFriendsRowBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            V_TYPE_COMPACT_BOOK_READ -> return CompactReadShowViewHolder(
                UpdateCardUploadedBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            V_TYPE_QUOTE_RATED -> return RatedShowViewHolder(
                UpdateCardOfficialReviewShareBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
            V_TYPE_COMPACT_QUOTE -> {
                val binding = UpdateCardQuoteUploadedBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                (binding.quoteImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = cardSize
                    height = cardSize
                }.also {
                    binding.quoteImage.layoutParams = it
                }

                return CompactQuoteViewHolder(binding)
            }

            else -> {
                // Reached for -1, which getItemViewType returns for unknown or null items, and for
                // any other unmatched value.
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.just_a_loader, parent, false)
                return DefaultViewHolder(view)
            }
        }
    }

    /**
     * Picks the branch by holder class rather than by view type, and reads each item at
     * holder.adapterPosition while click listeners capture the position argument. Each branch tags
     * itemView and records the position in viewCache, fills the views, swaps in fresh LiveData
     * observers, and installs click listeners. A DefaultViewHolder matches no branch and is left
     * as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CtaViewHolder) {
            // The find-friends card gets only its tag, its viewCache entry and a click that
            // records analytics.
            holder.itemView.tag = "find_friends"
            viewCache["find_friends"] = holder.adapterPosition
            holder.cta.setOnClickListener { view ->
                onFindFriendsClick(this, view)
            }
        } else if (holder is LikeViewHolder) {
            holder.itemView.tag = "follow"
            viewCache["follow"] = holder.adapterPosition
            // The cast assumes a "follow" item carries a PostUpdateFollowingModel. Only the type
            // string links the two, so a mismatched payload throws ClassCastException here.
            val followingModel = items!![holder.adapterPosition].data as PostUpdateFollowingModel
            val fromUser = followingModel.fromUser
            val subjectUser = followingModel.subjectUser
            val listOfTopShows = followingModel.listOfTopShows
            // shared with the like/dislike handlers, which may replace it
            val postStats = Ref.ObjectRef<StoryStats>()
            postStats.element = followingModel.postStats ?: StoryStats()

            // Options-icon rule shared by every post card: with canComment true, the icon appears
            // only if CommonLib.isCurrentUser accepts userId; with canComment false it is always
            // shown.
            if (canComment) {
                if (CommonLib.isCurrentUser(currentUserId)) holder.optionsIcon.visibility = View.VISIBLE
                else holder.optionsIcon.visibility = View.GONE
            } else {
                holder.optionsIcon.visibility = View.VISIBLE
            }

            // The header follow button is hidden on the current user's own posts, but its tag and
            // text are still set below.
            if (CommonLib.isCurrentUser(fromUser.uid)) {
                holder.followUnfollowButton.visibility = View.GONE
            } else {
                holder.followUnfollowButton.visibility = View.VISIBLE
            }

            // Text, tag and colour are set together from isFollowed. onFollowUnfollow reads only
            // the tag, so all three must stay in step.
            if (fromUser.isFollowed) {
                holder.followUnfollowButton.text = "Following"
                holder.followUnfollowButton.tag = "Subscribed"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.text100)
                )
            } else {
                holder.followUnfollowButton.text = "Follow"
                holder.followUnfollowButton.tag = "Subscribe"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.crimson500)
                )
            }

            // The header button toggles the author (fromUser), while followButton further down
            // toggles the followed user (subjectUser). Both use the "Subscribed"/"Subscribe" tag
            // convention.
            holder.followUnfollowButton.setOnClickListener { view ->
                onFollowUnfollow(holder, this, fromUser, view)
            }
            holder.optionsIcon.setOnClickListener { view ->
                onFollowClick(followingModel, subjectUser, position, this, holder, view)
            }
            holder.postCreateTime.text = followingModel.createTime
            ImageLoader.loadAvatar(context, holder.userImage, fromUser.imageUrl, 0, 0)
            holder.userName.text = fromUser.fullName
            holder.userImage.setOnClickListener { view ->
                openUserProfile(fromUser, view)
            }
            // The bio shown belongs to the followed user (subjectUser), not to the author of the
            // post.
            if (!TextUtils.isEmpty(subjectUser.bio)) {
                holder.userBio.visibility = View.VISIBLE
                holder.userBio.text = subjectUser.bio
            } else
                holder.userBio.visibility = View.GONE
            // Users with an empty type show book and follower counts, and any other type shows
            // plays and followers. A noun is singular only for exactly 1: libraryCount 1 with
            // subscriberCount 0 reads with "Book" and "Followers". Missing stats count as zero
            // through NumberUtils.orZero before CommonLib.formatCount formats them.
            if (TextUtils.isEmpty(fromUser.type)) {
                holder.followersPlays.visibility = View.VISIBLE
                val shows = if (NumberUtils.orZero(fromUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.text = CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.libraryCount)) + " " + shows + ", " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
            } else {
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.text = CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.totalPlays)) + " Plays, " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
            }
            // Tapping the followed user's avatar opens their details with "my_books".
            ImageLoader.loadAvatar(context, holder.followedUserImage, subjectUser.imageUrl, 0, 0)
            holder.followedUserImage.setOnClickListener { view ->
                onMyBooksShortcutClick(subjectUser, view)
            }

            holder.followedUserName.text = subjectUser.fullName
            if (TextUtils.isEmpty(subjectUser.type)) {
                holder.followedUserFollowersPlays.visibility = View.VISIBLE
                val shows = if (NumberUtils.orZero(subjectUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers = if (NumberUtils.orZero(subjectUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followedUserFollowersPlays.text = CommonLib.formatCount(
                    NumberUtils.orZero(subjectUser.userStats?.libraryCount)) + " " + shows + ", " +
                        CommonLib.formatCount(NumberUtils.orZero(subjectUser.userStats?.subscriberCount)) + " " + followers
            } else {
                val followers = if (NumberUtils.orZero(subjectUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followedUserFollowersPlays.visibility = View.VISIBLE
                holder.followedUserFollowersPlays.text = CommonLib.formatCount(
                    NumberUtils.orZero(subjectUser.userStats?.totalPlays)) + " Plays, " +
                        CommonLib.formatCount(NumberUtils.orZero(subjectUser.userStats?.subscriberCount)) + " " + followers
            }

            // isActivated, text and tag are all set from subjectUser.isFollowed on every bind, so
            // a recycled holder does not keep the previous user's follow state.
            if (subjectUser.isFollowed) {
                holder.followButton.isActivated = true
                holder.followButton.text = "Following"
                holder.followButton.tag = "Subscribed"
            } else {
                holder.followButton.isActivated = false
                holder.followButton.tag = "Subscribe"
                holder.followButton.text = "Follow"
            }

            // A tap while the button is already followed does not unfollow. onFollowButtonClick
            // passes that case to actionListener instead.
            holder.followButton.setOnClickListener { view ->
                onFollowButtonClick(holder, this, subjectUser, view)
            }

            // Up to three top shows are drawn, one per book slot, and the container is hidden only
            // when the list is empty. Slots beyond the list's size are cleared, so a recycled
            // holder shows no older cover there.
            if (!listOfTopShows.isEmpty()) {
                holder.showsContainer.visibility = View.VISIBLE
                ImageLoader.loadTransformed(context, holder.book1, listOfTopShows[0].imageUrl, null,
                    context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
                // Each slot's click opens the show at a fixed index of listOfTopShows: 0 here,
                // then 1 and 2. The handlers index the list again at click time.
                holder.book1.setOnClickListener { view ->
                    onFirstStoryClick(listOfTopShows, view)
                }
            } else {
                holder.showsContainer.visibility = View.GONE
            }
            if (!listOfTopShows.isEmpty() && listOfTopShows.size > 1) {
                holder.showsContainer.visibility = View.VISIBLE
                ImageLoader.loadTransformed(context, holder.book2, listOfTopShows[1].imageUrl, null,
                    context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
                holder.book2.setOnClickListener { view ->
                    publishStoryEvent(listOfTopShows, view)
                }
            } else {
                holder.book2.setImageDrawable(null)
                holder.book2.setOnClickListener(null)
            }
            if (!listOfTopShows.isEmpty() && listOfTopShows.size > 2) {
                holder.showsContainer.visibility = View.VISIBLE
                ImageLoader.loadTransformed(context, holder.book3, listOfTopShows[2].imageUrl, null,
                    context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
                holder.book3.setOnClickListener { view ->
                    onTopStoryClick(listOfTopShows, view)
                }
            } else {
                holder.book3.setImageDrawable(null)
                holder.book3.setOnClickListener(null)
            }

            // Like label: exactly 1 reads "1 Like", and every other count, including 0, reads as
            // "N Likes".
            if (postStats.element.likeCount == 1L) {
                holder.likesCount.text = postStats.element.likeCount.toString() + " Like"
            } else {
                holder.likesCount.text = postStats.element.likeCount.toString() + " Likes"
            }

            holder.shareContainer.setOnClickListener { view ->
                onFollowShareClick(this, subjectUser, followingModel, view)
            }
            // The share count goes through CommonLib.formatCount, while the comment count later
            // shows the raw totalCount.
            holder.shareCount.text = CommonLib.formatCount(postStats.element.shareCount)
            // Observers from this holder's previous bind are removed before new ones are added.
            holder.clearObservers?.invoke()
            // Requests page 0 of the post's comments. This card uses only the wrapper's totalCount
            // and passes the wrapper on to the reply handler.
            val commentsLiveData = dataSource.fetchStoryComments(followingModel.postId, "post", 0, false, "")
            val commentsObserver = Observer<Any?> {
                bindFollowCommentCount(holder, this, followingModel, it as CommentModelWrapper)
            }
            commentsLiveData.observe(context as LifecycleOwner, commentsObserver)

            // Until the comments LiveData emits, the comment label shows the formatted share
            // count. bindFollowCommentCount then replaces it with totalCount.
            holder.commentCount.text = CommonLib.formatCount(postStats.element.shareCount)

            // The like state stored for this post. Its action, checked against 1, decides which
            // like icon bindFollowLikeState shows.
            val likeStateLiveData = RadioLyApplication.Companion.getInstance().userUseCase.getCommentLikeState(followingModel.postId, 1)
            val likeStateObserver = Observer<CommentLikeState?> {
                bindFollowLikeState(holder, it)
            }
            likeStateLiveData.observe(context as LifecycleOwner, likeStateObserver)
            // Keeps this bind's two LiveData objects and their observers, so the next bind can
            // detach exactly these before adding new ones.
            holder.clearObservers = {
                commentsLiveData.removeObserver(commentsObserver)
                likeStateLiveData.removeObserver(likeStateObserver)
            }

            // The animator listener receives the position captured at this bind.
            holder.likeAnimation.addAnimatorListener(LikeHolderLikeAnimationListener(holder, this, position))

            // The liked icon unlikes and the unliked icon likes. Both handlers share postStats
            // with this bind, so a like followed by an unlike returns the count to where it
            // started.
            holder.likedIcon.setOnClickListener { view ->
                unlikeFollowingPost(postStats, followingModel, this, holder, position, view)
            }
            holder.dislikedIcon.setOnClickListener { view ->
                likeFollowingPost(postStats, followingModel, this, holder, view)
            }

        } else if (holder is ReadShowViewHolder) {
            holder.itemView.tag = "reading"
            viewCache["reading"] = holder.adapterPosition
            // A "reading" item must carry a PostUpdateReadingModel, or this cast throws.
            val readingModel = items!![holder.adapterPosition].data as PostUpdateReadingModel
            val fromUser = readingModel.fromUser
            val readShow = readingModel.readShow
            val postStats = Ref.ObjectRef<StoryStats>()
            postStats.element = readingModel.postStats ?: StoryStats()

            if (canComment) {
                if (CommonLib.isCurrentUser(currentUserId)) holder.options.visibility = View.VISIBLE
                else holder.options.visibility = View.GONE
            } else {
                holder.options.visibility = View.VISIBLE
            }

            if (CommonLib.isCurrentUser(fromUser.uid)) {
                holder.followUnfollowButton.visibility = View.GONE
            } else {
                holder.followUnfollowButton.visibility = View.VISIBLE
            }

            if (fromUser.isFollowed) {
                holder.followUnfollowButton.text = "Following"
                holder.followUnfollowButton.tag = "Subscribed"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.text100)
                )
            } else {
                holder.followUnfollowButton.text = "Follow"
                holder.followUnfollowButton.tag = "Subscribe"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.crimson500)
                )
            }

            // The author follow toggle goes through the companion onUserFollowClick, which expects
            // a ReadShowViewHolder.
            holder.followUnfollowButton.setOnClickListener { view ->
                onUserFollowClick(holder, this, fromUser, view)
            }
            // Options receive the reading post, the read show and the bound position. The post
            // object passed on is re-read at the holder's current position.
            holder.options.setOnClickListener { view ->
                onReadingClickHolder(readingModel, readShow, position, this, holder, view)
            }

            holder.postCreateTime.setText(readingModel.createTime)
            ImageLoader.loadAvatar(context, holder.userImage, fromUser.imageUrl, 0, 0)
            holder.userImage.setOnClickListener { view ->
                onUserAvatarClick(fromUser, view)
            }
            holder.userName.setText(fromUser.fullName)
            if (TextUtils.isEmpty(fromUser.type)) {
                holder.followersPlays.visibility = View.VISIBLE
                val shows = if (NumberUtils.orZero(fromUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.setText(CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.libraryCount)) + " " + shows + ", " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers)
            } else {
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.setText(CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.totalPlays)) + " Plays, " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers)
            }


            ImageLoader.loadTransformed(context, holder.readShowImage, readShow.imageUrl, null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
            // Tapping the show image opens the show through onShowShareClick.
            holder.readShowImage.setOnClickListener { view ->
                onShowShareClick(readShow, view)
            }
            holder.readShowTitle.setText(readShow.title)
            holder.readShowCreatorName.setText(readShow.userInfo?.fullName)
            // The description is HTML. Html.fromHtml with a flags argument needs API level 24 or
            // later.
            if (!TextUtils.isEmpty(readShow.showDescription)) {
                holder.readShowDesc.visibility = View.VISIBLE
                holder.readShowDesc.setText(Html.fromHtml(readShow.showDescription,
                    Html.FROM_HTML_MODE_COMPACT))
            } else {
                holder.readShowDesc.visibility = View.GONE
            }

            holder.numberOfPlays.setText(
                readShow.storyStats?.let { CommonLib.formatCount(it.totalPlays) } + " plays ")
            // Observers from this holder's previous bind are removed before new ones are added.
            holder.clearObservers?.invoke()
            // Library states of the read show. If this returns null no observer is added, and
            // nothing in this branch sets subscribedImage, so the icon keeps the state of the
            // holder's last bind.
            val liveData = exploreViewModel.getStatesForEntity(readShow.showId, 3)
            val libraryStateObserver = Observer<List<CommentLikeState>?> {
                updateSubscribeStateForUser(readShow, holder, this, it)
            }
            liveData?.observe(context as LifecycleOwner, libraryStateObserver)

            // Library toggle for the read show. It reads the tag written by
            // updateSubscribeStateForUser or by the last toggle result.
            holder.subscribedImage.setOnClickListener { view ->
                onReadingClick(holder, this, readShow, view)
            }
            if (postStats.element.likeCount == 1L) {
                holder.numOfLikes.setText(postStats.element.likeCount.toString() + " Like")
            } else {
                holder.numOfLikes.setText(postStats.element.likeCount.toString() + " Likes")
            }

            // Sharing opens the share sheet for the show itself and reports action 2 on the show,
            // not on the post.
            holder.shareContainer.setOnClickListener { view ->
                onReadingOpen(readShow, this, readingModel, view)
            }
            holder.shareCount.text = CommonLib.formatCount(postStats.element.shareCount)
            val commentsLiveData = dataSource.fetchStoryComments(readingModel.postId, "post", 0, false, "")
            val commentsObserver = Observer<Any?> {
                bindReadingComments(holder, this, readingModel, it as CommentModelWrapper)
            }
            commentsLiveData.observe(context as LifecycleOwner, commentsObserver)

            val likeStateLiveData = RadioLyApplication.Companion.getInstance().userUseCase.getCommentLikeState(readingModel.postId, 1)
            val likeStateObserver = Observer<CommentLikeState?> {
                setReadingVisibilityState(holder, it)
            }
            likeStateLiveData.observe(context as LifecycleOwner, likeStateObserver)
            // Keeps all three LiveData objects and observers for the next bind to detach. The
            // library LiveData may be null, hence the safe call.
            holder.clearObservers = {
                liveData?.removeObserver(libraryStateObserver)
                commentsLiveData.removeObserver(commentsObserver)
                likeStateLiveData.removeObserver(likeStateObserver)
            }

            holder.commentLikeAnim.addAnimatorListener(ReadShowHolderLikeAnimationListener(holder, this, position))

            // Unlike is handled by onUnlikeReading through the post repository, and like by
            // onReadingLikeClick through the session. Each side updates the same postStats.
            holder.commentLiked.setOnClickListener { view ->
                onUnlikeReading(postStats, readingModel, this, holder, position, view)
            }
            holder.commentDisliked.setOnClickListener { view ->
                onReadingLikeClick(postStats, readingModel, this, holder, view)
            }

        } else if (holder is BookRatedViewHolder) {
            holder.itemView.tag = "rating"
            viewCache["rating"] = holder.adapterPosition
            // A "rating" item must carry a PostUpdateRatedModel, or this cast throws.
            val ratedModel = items!![holder.adapterPosition].data as PostUpdateRatedModel
            val fromUser = ratedModel.fromUser
            val readShow = ratedModel.readShow
            val givenReview = ratedModel.givenReview
            val postStats = Ref.ObjectRef<StoryStats>()
            postStats.element = ratedModel.postStats ?: StoryStats()

            if (canComment) {
                if (CommonLib.isCurrentUser(currentUserId)) holder.options.visibility = View.VISIBLE
                else holder.options.visibility = View.GONE
            } else {
                holder.options.visibility = View.VISIBLE
            }

            if (CommonLib.isCurrentUser(fromUser.uid)) {
                holder.followUnfollowButton.visibility = View.GONE
            } else {
                holder.followUnfollowButton.visibility = View.VISIBLE
            }

            if (fromUser.isFollowed) {
                holder.followUnfollowButton.text = "Following"
                holder.followUnfollowButton.tag = "Subscribed"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.text100)
                )
            } else {
                holder.followUnfollowButton.text = "Follow"
                holder.followUnfollowButton.tag = "Subscribe"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.crimson500)
                )
            }

            // The author follow toggle for rating cards updates the button only after
            // submitUserAction's LiveData emits.
            holder.followUnfollowButton.setOnClickListener { view ->
                onFollowUnfollowClick(fromUser, this, holder, view)
            }
            // Options receive the rated post, its review comment, the show and the bound position,
            // and send type "rating" with the show id.
            holder.options.setOnClickListener { view ->
                onRatingOptionsClick(ratedModel, givenReview, readShow, position, this, holder, view)
            }
            holder.postCreateTime.setText(ratedModel.createTime)
            ImageLoader.loadAvatar(context, holder.userImage, fromUser.imageUrl, 0, 0)
            holder.userImage.setOnClickListener { view ->
                onMyBooksClickFeed(fromUser, view)
            }
            holder.userName.setText(fromUser.fullName)
            if (TextUtils.isEmpty(fromUser.type)) {
                holder.followersPlays.visibility = View.VISIBLE
                val shows = if (NumberUtils.orZero(fromUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers =if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.setText(CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.libraryCount)) + " " + shows + ", " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
                )
            } else {
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.setText(CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.totalPlays)) + " Plays, " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
                )
            }

            ImageLoader.loadTransformed(context, holder.ratedShowImage, readShow.imageUrl, null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
            holder.ratedShowImage.setOnClickListener { view ->
                onShowClick(readShow, view)
            }
            holder.ratedShowTitle.setText(readShow.title)
            holder.ratedShowCreatorName.setText(readShow.userInfo?.fullName)
            // The review text and its star rating come from givenReview, which is also passed to
            // the share and options handlers.
            holder.bookRatedRatingText.setText(givenReview.comment)
            holder.bookRatedRating.rating = givenReview.userRating
            holder.numberOfPlays.setText(
                CommonLib.formatCount(NumberUtils.orZero(readShow.storyStats?.totalPlays)) + " plays")
            // Observers from this holder's previous bind are removed before new ones are added.
            holder.clearObservers?.invoke()
            // Library states of the rated show, interpreted by bindRatedShowLibraryState with the
            // first-entry rule.
            val liveData = exploreViewModel.getStatesForEntity(readShow.showId, 3)
            val libraryStateObserver = Observer<List<CommentLikeState>?> {
                bindRatedShowLibraryState(readShow, holder, this@FeedAdapter, it)
            }
            liveData?.observe(context as LifecycleOwner, libraryStateObserver)

            // Despite its name, this instance onRatingLikeClick toggles the rated show in the
            // library. Post likes use the companion overload further down.
            holder.subscribedImage.setOnClickListener { view ->
                this.onRatingLikeClick(holder, this, readShow, view)
            }
            if (postStats.element.likeCount == 1L) {
                holder.numOfLikes.setText(postStats.element.likeCount.toString() + " Like")
            } else {
                holder.numOfLikes.setText(postStats.element.likeCount.toString() + " Likes")
            }
            // Shares the review comment itself, through the companion onRatingShareClick.
            holder.shareContainer.setOnClickListener { view ->
                onRatingShareClick(this, readShow, givenReview, ratedModel, view)
            }
            holder.shareCount.text = CommonLib.formatCount(postStats.element.shareCount)
            val commentsLiveData = dataSource.fetchStoryComments(ratedModel.postId, "post", 0, false, "")
            val commentsObserver = Observer<Any?> {
                bindRatingCommentCount(holder, this@FeedAdapter, ratedModel, it as CommentModelWrapper)
            }
            commentsLiveData.observe(context as LifecycleOwner, commentsObserver)

            val likeStateLiveData = RadioLyApplication.Companion.getInstance().userUseCase.getCommentLikeState(ratedModel.postId, 1)
            val likeStateObserver = Observer<CommentLikeState?> {
                bindRatingLikeState(holder, it)
            }
            likeStateLiveData.observe(context as LifecycleOwner, likeStateObserver)
            holder.clearObservers = {
                liveData?.removeObserver(libraryStateObserver)
                commentsLiveData.removeObserver(commentsObserver)
                likeStateLiveData.removeObserver(likeStateObserver)
            }

            holder.commentLikeAnim.addAnimatorListener(BookRatedHolderLikeAnimationListener(holder, this, position))

            holder.commentLiked.setOnClickListener { view ->
                onRatingUnlikeClick(postStats, ratedModel, this, holder, position, view)
            }
            holder.commentDisliked.setOnClickListener { view ->
                onRatingLikeClick(postStats, ratedModel, this, holder, view)
            }


        } else if (holder is RecommendedFollowersViewHolder) {
            holder.itemView.tag = "follow_suggestions"
            viewCache["follow_suggestions"] = holder.adapterPosition
            val postModel = items!![holder.adapterPosition].data as PostUpdateFollowSuggestionsModel
            // Each bind builds a new UserListAdapter over recommendedFollowersList and sets a new
            // horizontal LinearLayoutManager on the inner list.
            val followSuggestionsAdapter = UserListAdapter(context, postModel.recommendedFollowersList, exploreViewModel, analytics)
            holder.recommendedFollowersRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            holder.recommendedFollowersRv.adapter = followSuggestionsAdapter
        } else if (holder is CompactReadShowViewHolder) {
            holder.itemView.tag = "show_uploaded"
            viewCache["show_uploaded"] = holder.adapterPosition
            // A "show_uploaded" item must carry a PostUpdateUploadedModel, or this cast throws.
            val postModel = items!![holder.adapterPosition].data as PostUpdateUploadedModel
            val fromUser = postModel.fromUser
            val readShow = postModel.readShow
            val postStats = Ref.ObjectRef<StoryStats>()
            postStats.element = postModel.postStats ?: StoryStats()

            if (canComment) {
                if (CommonLib.isCurrentUser(currentUserId)) holder.options.visibility = View.VISIBLE
                else holder.options.visibility = View.GONE
            } else {
                holder.options.visibility = View.VISIBLE
            }

            // Options for an upload post send type "show_uploaded" with an empty extra argument.
            holder.options.setOnClickListener { view ->
                openUploadedPost(postModel, readShow, position, this, holder, view)
            }
            holder.postCreateTime.text = postModel.createTime
            ImageLoader.loadAvatar(context, holder.userImage, fromUser.imageUrl, 0, 0)
            holder.userImage.setOnClickListener { view ->
                onUserProfileClick(fromUser, view)
            }
            holder.userName.text = fromUser.fullName
            if (TextUtils.isEmpty(fromUser.type)) {
                holder.followersPlays.visibility = View.VISIBLE
                val shows = if (NumberUtils.orZero(fromUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.text =
                    CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.libraryCount)) + " " + shows + ", " +
                            CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
            } else {
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.text =
                    CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.totalPlays)) + " Plays, " +
                            CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
            }


            ImageLoader.loadTransformed(context, holder.readShowImage, readShow.imageUrl, null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
            holder.readShowTitle.text = readShow.title
            holder.readShowCreatorName.text = readShow.userInfo?.fullName
            if (!TextUtils.isEmpty(readShow.showDescription)) {
                holder.readShowDesc.visibility = View.VISIBLE
                holder.readShowDesc.text =
                    Html.fromHtml(
                        readShow.showDescription,
                        Html.FROM_HTML_MODE_COMPACT
                    )
            } else {
                holder.readShowDesc.visibility = View.GONE
            }

            holder.numberOfPlays.setText(
                readShow.storyStats?.let { CommonLib.formatCount(it.totalPlays) } + " plays")
            // Observers from this holder's previous bind are removed before new ones are added.
            holder.clearObservers?.invoke()
            val liveData = exploreViewModel.getStatesForEntity(readShow.showId, 3)
            val libraryStateObserver = Observer<List<CommentLikeState>?> {
                bindUploadLibraryState(readShow, holder, this@FeedAdapter, it)
            }
            liveData?.observe(context as LifecycleOwner, libraryStateObserver)

            // Library toggle for the uploaded show. Adding is labelled
            // "<sourceName>_post_new_upload" and removing "<sourceName>_post_rating".
            holder.subscribedImage.setOnClickListener { view ->
                onUploadRatingClick(holder, this, readShow, view)
            }
            if (postStats.element.likeCount == 1L) {
                holder.numOfLikes.setText(postStats.element.likeCount.toString() + " Like")
            } else {
                holder.numOfLikes.setText(postStats.element.likeCount.toString() + " Likes")
            }
            // Sharing opens the share sheet for the uploaded show and reports action 2 on the
            // show.
            holder.shareContainer.setOnClickListener { view ->
                onUploadOpen(readShow, this, postModel, view)
            }
            holder.shareCount.text = CommonLib.formatCount(postStats.element.shareCount)
            val commentsLiveData = dataSource.fetchStoryComments(postModel.postId, "post", 0, false, "")
            val commentsObserver = Observer<Any?> {
                bindUploadCommentCount(holder, this@FeedAdapter, postModel, it as CommentModelWrapper)
            }
            commentsLiveData.observe(context as LifecycleOwner, commentsObserver)

            val likeStateLiveData = RadioLyApplication.Companion.getInstance().userUseCase.getCommentLikeState(postModel.postId, 1)
            val likeStateObserver = Observer<CommentLikeState?> {
                bindUploadLikeState(holder, it)
            }
            likeStateLiveData.observe(context as LifecycleOwner, likeStateObserver)
            holder.clearObservers = {
                liveData?.removeObserver(libraryStateObserver)
                commentsLiveData.removeObserver(commentsObserver)
                likeStateLiveData.removeObserver(likeStateObserver)
            }

            holder.commentLikeAnim.addAnimatorListener(CompactReadShowHolderLikeAnimationListener(holder, this, position))

            // onReadingPostedClick performs the unlike for upload posts, and onUploadLikeClick the
            // like. Both work on the CompactReadShowViewHolder bound here.
            holder.commentLiked.setOnClickListener { view ->
                onReadingPostedClick(postStats, postModel, this, holder, position, view)
            }
            holder.commentDisliked.setOnClickListener { view ->
                onUploadLikeClick(postStats, postModel, this, holder, view)
            }


        } else if(holder is CompactQuoteViewHolder) {
            holder.itemView.tag = "quote_uploaded"
            viewCache["quote_uploaded"] = holder.adapterPosition
            // A "quote_uploaded" item must carry a PostUpdateQuoteUploaded, or this cast throws.
            val quoteUploaded = items!![holder.adapterPosition].data as PostUpdateQuoteUploaded
            val fromUser = quoteUploaded.fromUser
            val quoteShowModel = quoteUploaded.quoteShowModel
            val shareQuote = quoteUploaded.shareQuote
            val postStats = Ref.ObjectRef<StoryStats>()
            postStats.element = quoteUploaded.postStats ?: StoryStats()

            if (canComment) {
                if (CommonLib.isCurrentUser(currentUserId)) holder.options.visibility = View.VISIBLE
                else holder.options.visibility = View.GONE
            } else {
                holder.options.visibility = View.VISIBLE
            }

            if (CommonLib.isCurrentUser(fromUser.uid)) {
                holder.followUnfollowButton.visibility = View.GONE
            } else {
                holder.followUnfollowButton.visibility = View.VISIBLE
            }

            if (fromUser.isFollowed) {
                holder.followUnfollowButton.text = "Following"
                holder.followUnfollowButton.tag = "Subscribed"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.text100)
                )
            } else {
                holder.followUnfollowButton.text = "Follow"
                holder.followUnfollowButton.tag = "Subscribe"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.crimson500)
                )
            }

            // Author follow toggle for uploaded-quote cards, through onUnfollowQuoteClick and its
            // quote-specific result handlers.
            holder.followUnfollowButton.setOnClickListener { view ->
                onUnfollowQuoteClick(fromUser, this, holder, view)
            }
            // Options pass the quote as well and use its contentUrl as the extra argument.
            holder.options.setOnClickListener { view ->
                onQuoteClick(quoteUploaded, quoteShowModel, shareQuote, position, this, holder, view)
            }
            holder.postCreateTime.text = quoteUploaded.createTime
            ImageLoader.loadAvatar(context, holder.userImage, fromUser.imageUrl, 0, 0)
            holder.userName.text = fromUser.fullName
            holder.userImage.setOnClickListener { view ->
                onMyBooksClick(fromUser, view)
            }
            if (TextUtils.isEmpty(fromUser.type)) {
                holder.followersPlays.visibility = View.VISIBLE
                val books = if (NumberUtils.orZero(fromUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.text = CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.libraryCount)) +
                        " " + books + ", " +  CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
            } else {
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.text =
                    CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.totalPlays)) + " Plays, " +
                            CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
            }
            // The image and text loads below sit in separate try blocks, so a failure in one
            // leaves the rest of the card to bind.
            try {
                // Loaded at the full cardSize, matching the square layout size set in
                // onCreateViewHolder.
                ImageLoader.loadSized(
                    context,
                    holder.quoteImage,
                    shareQuote.contentUrl,
                    cardSize,
                    cardSize
                )
            } catch (e: Exception) {
            }

            try {
                ImageLoader.loadTransformed(context,
                    holder.quoteShowImage,
                    quoteShowModel.imageUrl,
                    null,
                    context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
            } catch (e: Exception) {
            }

            try {
                holder.quoteShowTitle.text = quoteShowModel.title
                holder.quoteShowCreator.text =
                    quoteShowModel.userInfo?.fullName
                holder.showPlayCount.setText(
                    quoteShowModel.storyStats?.let { CommonLib.formatCount(it.totalPlays) } + " plays")
            } catch (e: Exception) {
            }
            // Four separate views of the quote's show open it, each with the "quote upload"
            // TopSourceModel, except the creator text, which opens the creator's details.
            holder.quoteShowImage.setOnClickListener { view ->
                onQuoteUploadedClick(quoteShowModel, view)
            }
            holder.showPlayCount.setOnClickListener { view ->
                onQuoteStoryClick(quoteShowModel, view)
            }
            holder.quoteShowCreator.setOnClickListener { view ->
                onUserInfoClick(quoteShowModel, view)
            }
            holder.quoteShowTitle.setOnClickListener { view ->
                onQuoteStoryTitleClick(quoteShowModel, view)
            }
            // Observers from this holder's previous bind are removed before new ones are added.
            holder.clearObservers?.invoke()
            // Declared as a var outside the try so the cleanup lambda sees whatever the try
            // assigned. If getStatesForEntity throws, it stays null and cleanup skips it.
            var liveData: LiveData<List<CommentLikeState>?>? = null
            val libraryStateObserver = Observer<List<CommentLikeState>?> {
                bindQuoteLibraryState(quoteShowModel, holder, this@FeedAdapter, it)
            }
            try {
                liveData = exploreViewModel.getStatesForEntity(quoteShowModel.showId, 3)
                liveData?.observe(context as LifecycleOwner, libraryStateObserver)
            } catch (e: Exception) {

            }

            // Library toggle for the quoted show, deciding from the tag set by
            // bindQuoteLibraryState.
            holder.subscribedImage.setOnClickListener { view ->
                onQuoteActionClick(holder, this, quoteShowModel, view)
            }
            if (postStats.element.likeCount == 1L) {
                holder.numOfLikes.setText(postStats.element.likeCount.toString() + " Like")
            } else {
                holder.numOfLikes.setText(postStats.element.likeCount.toString() + " Likes")
            }
            // Sharing copies the quote URL into the show before opening the share sheet.
            holder.shareContainer.setOnClickListener { view ->
                onQuoteShareClick(quoteShowModel, shareQuote, this, quoteUploaded, view)
            }
            holder.shareCount.text = CommonLib.formatCount(
                postStats.element.shareCount
            )
            val commentsLiveData = dataSource.fetchStoryComments(quoteUploaded.postId, "post", 0, false, "")
            val commentsObserver = Observer<Any?> {
                bindQuoteCommentCount(holder, this@FeedAdapter, quoteUploaded, it as CommentModelWrapper)
            }
            commentsLiveData.observe(context as LifecycleOwner, commentsObserver)

            val likeStateLiveData = RadioLyApplication.Companion.getInstance().userUseCase.getCommentLikeState(quoteUploaded.postId, 1)
            val likeStateObserver = Observer<CommentLikeState?> {
                bindQuoteLikeState(holder, it)
            }
            likeStateLiveData.observe(context as LifecycleOwner, likeStateObserver)
            // Keeps the three LiveData objects and observers for the next bind to detach.
            holder.clearObservers = {
                liveData?.removeObserver(libraryStateObserver)
                commentsLiveData.removeObserver(commentsObserver)
                likeStateLiveData.removeObserver(likeStateObserver)
            }

            holder.commentLikeAnim.addAnimatorListener(CompactQuoteHolderLikeAnimationListener(holder, this, position))

            // Unlike and like for the uploaded quote. The companion onQuoteLikeClick overload is
            // chosen because quoteUploaded is a PostUpdateQuoteUploaded.
            holder.commentLiked.setOnClickListener { view ->
                onQuoteUnlikeClick(postStats, quoteUploaded, this, holder, position, view)
            }
            holder.commentDisliked.setOnClickListener { view ->
                onQuoteLikeClick(postStats, quoteUploaded, this, holder, view)
            }


        } else if (holder is RatedShowViewHolder) {
            holder.itemView.tag = "official_rating_share"
            viewCache["official_rating_share"] = holder.adapterPosition
            // An "official_rating_share" item must carry a PostUpdateOfficialReviewShare, or this
            // cast throws.
            val common = items!![holder.adapterPosition].data as PostUpdateOfficialReviewShare
            val fromUser = common.fromUser
            val ratedShowModel = common.ratedShowModel
            val postStats = Ref.ObjectRef<StoryStats>()
            postStats.element = common.postStats
            val userReview = common.userReview

            // A null postStats becomes an empty StoryStats here, the same fallback the other
            // branches write with ?:, so the like and share labels below always have stats to
            // read.
            if (postStats.element == null)
                postStats.element = StoryStats()

            if (canComment) {
                if (CommonLib.isCurrentUser(currentUserId)) holder.optionsIcon.visibility = View.VISIBLE
                else holder.optionsIcon.visibility = View.GONE
            } else {
                holder.optionsIcon.visibility = View.VISIBLE
            }

            // The options icon opens the options sheet through the instance onRatingShareClick
            // overload, with type "rating", the review comment and the show id.
            holder.optionsIcon.setOnClickListener { view ->
                onRatingShareClick(common, userReview, ratedShowModel, position, this, holder, view)
            }
            holder.postCreateTime.text = common.createTime
            ImageLoader.loadAvatar(context, holder.userImage, fromUser.imageUrl, 0, 0)
            holder.userName.text = fromUser.fullName
            holder.userImage.setOnClickListener { view ->
                onUserProfileClick(fromUser, view)
            }
            if (TextUtils.isEmpty(fromUser.type)) {
                holder.followersPlays.visibility = View.VISIBLE
                val shows = if (NumberUtils.orZero(fromUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers =if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.setText(
                    CommonLib.formatCount(
                        NumberUtils.orZero(fromUser.userStats?.libraryCount)
                    ) + " " + shows + ", " +
                            CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
                )
            } else {
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.setText(
                    CommonLib.formatCount(
                        NumberUtils.orZero(fromUser.userStats?.totalPlays)
                    ) + " Plays, " +
                            CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
                )
            }
            // The subject row shows the rated show's creator, and tapping it opens the show, not
            // the creator.
            ImageLoader.loadAvatar(context, holder.subjectUserImage, ratedShowModel.userInfo?.imageUrl, 0, 0)
            holder.subjectUserName.text = ratedShowModel.userInfo?.fullName
            holder.subjectUserImage.setOnClickListener { view ->
                onShowShareClick(ratedShowModel, view)
            }
            ImageLoader.loadTransformed(context, holder.ratedShowImage, ratedShowModel.imageUrl, null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
            holder.ratedShowTitle.setText(ratedShowModel.title)
            holder.ratedShowCreator.setText(ratedShowModel.userInfo?.fullName)
            holder.ratingText.setText(userReview.comment)
            holder.ratingBar.rating = userReview.userRating
            holder.numberOfPlays.setText(
                ratedShowModel.storyStats?.let { CommonLib.formatCount(it.totalPlays) } + " plays")
            // Observers from this holder's previous bind are removed before new ones are added.
            holder.clearObservers?.invoke()
            val liveData = exploreViewModel.getStatesForEntity(ratedShowModel.showId, 3)
            val libraryStateObserver = Observer<List<CommentLikeState>?> {
                bindRatingShareLibraryState(ratedShowModel, holder, this@FeedAdapter, it)
            }
            liveData?.observe(context as LifecycleOwner, libraryStateObserver)

            // Library toggle for the rated show. Removal resets the icon and adding shows the grey
            // added icon with a vibration.
            holder.subscribedImage.setOnClickListener { view ->
                onRatedShowLibraryClick(holder, this, ratedShowModel, view)
            }
            if (postStats.element.likeCount == 1L) {
                holder.likeCountText.setText(postStats.element.likeCount.toString() + " Like")
            } else {
                holder.likeCountText.setText(postStats.element.likeCount.toString() + " Likes")
            }
            // Shares the user's review comment and tracks "<sourceName>_post_official_review".
            holder.shareContainer.setOnClickListener { view ->
                onReviewShareClick(this, ratedShowModel, userReview, common, view)
            }
            holder.shareCount.text = CommonLib.formatCount(
                postStats.element.shareCount
            )

            val commentsLiveData = dataSource.fetchStoryComments(common.postId, "post", 0, false, "")
            val commentsObserver = Observer<Any?> {
                bindReviewCount(holder, this@FeedAdapter, common, it as CommentModelWrapper)
            }
            commentsLiveData.observe(context as LifecycleOwner, commentsObserver)

            val likeStateLiveData = RadioLyApplication.Companion.getInstance().userUseCase.getCommentLikeState(common.postId, 1)
            val likeStateObserver = Observer<CommentLikeState?> {
                setRatingVisibilityState(holder, it)
            }
            likeStateLiveData.observe(context as LifecycleOwner, likeStateObserver)
            holder.clearObservers = {
                liveData?.removeObserver(libraryStateObserver)
                commentsLiveData.removeObserver(commentsObserver)
                likeStateLiveData.removeObserver(likeStateObserver)
            }

            holder.likeAnimation.addAnimatorListener(RatedShowHolderLikeAnimationListener(holder, this, position))

            // Unlike goes through onUnlikeReview and like through onLikeReview, both on the post
            // repository path.
            holder.likedIcon.setOnClickListener { view ->
                onUnlikeReview(postStats, common, this, holder, position, view)
            }
            holder.dislikedIcon.setOnClickListener { view ->
                onLikeReview(postStats, common, this, holder, view)
            }

        } else if(holder is QuoteViewHolder) {
            holder.itemView.tag = "official_quote_share"
            viewCache["official_quote_share"] = holder.adapterPosition
            // An "official_quote_share" item must carry a PostUpdateOfficialQuoteShare, or this
            // cast throws.
            val quoteShare = items!![holder.adapterPosition].data as PostUpdateOfficialQuoteShare
            val fromUser = quoteShare.fromUser
            val quoteShowModel = quoteShare.quoteShowModel
            val shareQuote = quoteShare.shareQuote
            val postStats = Ref.ObjectRef<StoryStats>()
            postStats.element = quoteShare.postStats ?: StoryStats()

            if (canComment) {
                if (CommonLib.isCurrentUser(currentUserId)) holder.optionsIcon.visibility = View.VISIBLE
                else holder.optionsIcon.visibility = View.GONE
            } else {
                holder.optionsIcon.visibility = View.VISIBLE
            }

            holder.optionsIcon.setOnClickListener { view ->
                onOfficialQuoteOptionsClick(quoteShare, quoteShowModel, shareQuote, position, this, holder, view)
            }
            holder.postCreateTime.text = quoteShare.createTime
            ImageLoader.loadAvatar(context, holder.userImage, fromUser.imageUrl, 0, 0)
            holder.userName.text = fromUser.fullName
            holder.userImage.setOnClickListener { view ->
                onUserProfileClick(fromUser, view)
            }
            if (TextUtils.isEmpty(fromUser.type)) {
                holder.followersPlays.visibility = View.VISIBLE
                val shows = if (NumberUtils.orZero(fromUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.setText(CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.libraryCount)) + " " + shows + ", " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
                )
            } else {
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.setText(CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.totalPlays)) + " Plays, " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers)
            }
            // The subject row shows the quote's author image and name from shareQuote, and tapping
            // it opens that author by createdBy.
            ImageLoader.loadAvatar(
                context,
                holder.subjectUserImage,
                shareQuote.userImage,
                0,
                0
            )
            holder.subjectUserName.setText(shareQuote.fullName)
            holder.subjectUserImage.setOnClickListener { view ->
                onQuoteCreatorClick(shareQuote, view)
            }
            holder.quoteCreateTime.setText(
                shareQuote.createTime
            )
            // Loaded at half cardSize, 378 pixels for a 756-pixel image, into a view sized at the
            // full cardSize.
            ImageLoader.loadSized(context, holder.quoteImage, shareQuote.contentUrl, cardSize/2, cardSize/2)
            ImageLoader.loadTransformed(context, holder.quoteShowImage, quoteShowModel.imageUrl, null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
            holder.quoteShowTitle.setText(quoteShowModel.title)
            holder.quoteShowCreator.setText(quoteShowModel.userInfo?.fullName)
            holder.showPlayCount.setText(
                CommonLib.formatCount(NumberUtils.orZero(quoteShowModel.storyStats?.totalPlays)) + " plays")

            // Image, creator, play count and title all open the quoted show with the same
            // "official quote share" TopSourceModel.
            holder.quoteShowImage.setOnClickListener { view ->
                sendOfficialQuoteShareEvent(quoteShowModel, view)
            }
            holder.quoteShowCreator.setOnClickListener { view ->
                onOfficialQuoteShareOpen(quoteShowModel, view)
            }
            holder.showPlayCount.setOnClickListener { view ->
                onOfficialQuoteShareOpenFollow(quoteShowModel, view)
            }
            holder.quoteShowTitle.setOnClickListener { view ->
                onOfficialQuoteShareOpenFeed(quoteShowModel, view)
            }
            // Observers from this holder's previous bind are removed before new ones are added.
            holder.clearObservers?.invoke()
            // Library states of the quoted show, interpreted by updateSubscribeButtonForStory.
            val liveData = exploreViewModel.getStatesForEntity(quoteShowModel.showId, 3)
            val libraryStateObserver = Observer<List<CommentLikeState>?> {
                updateSubscribeButtonForStory(quoteShowModel, holder, this@FeedAdapter, it)
            }
            liveData?.observe(context as LifecycleOwner, libraryStateObserver)

            holder.subscribedImage.setOnClickListener { view ->
                onQuoteLibraryClick(holder, this, quoteShowModel, view)
            }
            if (postStats.element.likeCount == 1L) {
                holder.likeCountText.setText(postStats.element.likeCount.toString() + " Like")
            } else {
                holder.likeCountText.setText(postStats.element.likeCount.toString() + " Likes")
            }
            // Sharing copies the quote URL into the show's giftUrl and reports action 2 on the
            // quote.
            holder.shareContainer.setOnClickListener { view ->
                onOfficialQuoteShareClick(quoteShowModel, shareQuote, this, quoteShare, view)
            }
            holder.shareCount.text = CommonLib.formatCount(
                postStats.element.shareCount
            )

            val commentsLiveData = dataSource.fetchStoryComments(quoteShare.postId, "post", 0, false, "")
            val commentsObserver = Observer<Any?> {
                bindCommentCount(holder, this@FeedAdapter, quoteShare, it as CommentModelWrapper)
            }
            commentsLiveData.observe(context as LifecycleOwner, commentsObserver)

            val likeStateLiveData = RadioLyApplication.Companion.getInstance().userUseCase.getCommentLikeState(quoteShare.postId, 1)
            val likeStateObserver = Observer<CommentLikeState?> {
                updateButtonVisibility(holder, it)
            }
            likeStateLiveData.observe(context as LifecycleOwner, likeStateObserver)
            holder.clearObservers = {
                liveData?.removeObserver(libraryStateObserver)
                commentsLiveData.removeObserver(commentsObserver)
                likeStateLiveData.removeObserver(likeStateObserver)
            }

            holder.likeAnimation.addAnimatorListener(QuoteHolderLikeAnimationListener(holder, this, position))

            // Unlike goes through unlikeOfficialQuoteShare, which uses the session and
            // exploreViewModel.
            holder.likedIcon.setOnClickListener { view ->
                unlikeOfficialQuoteShare(postStats, quoteShare, this, holder, position, view)
            }
            // Resolves to the instance onQuoteLikeClick because quoteShare is a
            // PostUpdateOfficialQuoteShare. That instance method likes through the post
            // repository.
            holder.dislikedIcon.setOnClickListener { view ->
                onQuoteLikeClick(postStats, quoteShare, this, holder, view)
            }

        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so RecyclerView calls nothing else that dereferences
        // items.
        return items?.size ?: 0
    }

    /**
     * Maps the item's type string to a view type. The numbers must match the V_TYPE constants that
     * onCreateViewHolder switches on, for example "reading" to 1, V_TYPE_BOOK_READ. An unknown
     * type gives -1 and a loader row.
     */
    override fun getItemViewType(position: Int): Int {
        // items!! throws if the list is null, but getItemCount is then 0, so RecyclerView asks for
        // no positions.
        val model = items!![position] ?: return -1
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

    /**
     * Only animates removal of one row. The entry must already be gone from the list given to the
     * constructor, or the counts RecyclerView compares will disagree.
     */
    fun notifyItemRemove(position: Int) {
        notifyItemRemoved(position)
    }


    /**
     * Header follow toggle on following cards, through bridgeSearchViewModel.postUserAction. A tag
     * containing "Subscribed" sends 7 and applies the unfollow on result; any other tag sends 3
     * and applies the follow. The views change only when the LiveData emits.
     */
    private fun onFollowUnfollow(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        user: UserModel,
        view: View
    ) {
        val holder = holder as LikeViewHolder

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

    /**
     * Handles a like on an official quote share. It adds one to the count, records the like in the
     * post repository, sends action 1 through postGenericAction and starts the animation. The like
     * is tracked as "<sourceName>_post_official_quote" only when the LiveData emits.
     */
    private fun onQuoteLikeClick(
        stats: Ref.ObjectRef<StoryStats>,
        model: PostUpdateOfficialQuoteShare,
        adapter: FeedAdapter,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        stats.element.likeCount += 1

        // likePost takes 1 first and the post id second, the reverse of unlikePost. Keep each
        // order as it is.
        RadioLyApplication.appCompanion.app.postRepository.likePost(1, model.postId)
        adapter.bridgeSearchViewModel.postGenericAction(model.postId, "post", 1, "")
            .observe(adapter.context as LifecycleOwner) { show ->
                adapter.trackQuoteLike(adapter, model, show)
            }

        val holder = holder as QuoteViewHolder
        holder.dislikedIcon.visibility = View.GONE
        holder.likeAnimation.visibility = View.VISIBLE
        holder.likeAnimation.playAnimation()
    }

    /**
     * Opens the second top show. The items parameter is the top-shows list passed in, shadowing
     * the adapter's items, and it must hold a StoryModel at index 1.
     */
    private fun publishStoryEvent(items: List<*>, view: View?) {
        org.greenrobot.eventbus.EventBus.getDefault().post(
            ShowClickEvent(
                items[1] as StoryModel,
                true,
                TopSourceModel()
            )
        )
    }

    /**
     * Applies a finished unfollow to a following card's header button: clears isFollowed, resets
     * text, tag and crimson colour, and tracks "follow_feed_post".
     */
    private fun applyUnfollow(
        user: UserModel,
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Any?
    ) {
        user.isFollowed = false
        val holder = holder as LikeViewHolder
        holder.followUnfollowButton.text = "Follow"
        holder.followUnfollowButton.tag = "Subscribe"
        holder.followUnfollowButton.setTextColor(
            adapter.context.resources.getColor(R.color.crimson500)
        )
        adapter.analytics.trackUserUnfollow("follow_feed_post")
    }

    /**
     * Tracks an official quote share like with "<sourceName>_post_official_quote". The companion
     * overload of this name handles uploaded quotes with "<sourceName>_post_quote".
     */
    private fun trackQuoteLike(
        adapter: FeedAdapter,
        model: PostUpdateOfficialQuoteShare,
        filterIt: Any?
    ) {
        adapter.analytics.trackPostLike(
            model.postId,
            "${adapter.sourceName}_post_official_quote"
        )
    }

    /**
     * Library toggle on official review shares. Removal sends 7 with "<sourceName>_post_rating"
     * and resets the icon through the instance setRatingSubscribedIcon. Adding sends 3 with
     * "<sourceName>_post_official_rating" and shows the grey added icon with a vibration. The
     * isFromFeed and isPendingRefresh flags on app are set at once.
     */
    private fun onRatedShowLibraryClick(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        story: StoryModel,
        view: View
    ) {
        val holder = holder as RatedShowViewHolder

        if (holder.subscribedImage.tag.toString().contains("Subscribed")) {
            // remove from library
            adapter.bridgeSearchViewModel.postStoryAction(story, 7, "${adapter.sourceName}_post_rating")!!
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.setRatingSubscribedIcon(holder, adapter, show)
                }
        } else {
            // add to library
            adapter.bridgeSearchViewModel.postStoryAction(story, 3, "${adapter.sourceName}_post_official_rating")!!
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.showLibraryAddedGrey(holder, adapter, show)
                }
        }
        RadioLyApplication.appCompanion.app.isFromFeed = true
        RadioLyApplication.appCompanion.app.isPendingRefresh = true
    }

    /**
     * Applies a finished follow to a following card's header button: sets isFollowed, shows
     * "Following" in text100 with tag "Subscribed", and tracks "follow_feed_post".
     */
    private fun applyFeedFollow(
        user: UserModel,
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Any?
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

    /**
     * Opens the options sheet for an upload post with type "show_uploaded". The index is the bound
     * position, and the post is read again at the holder's current position.
     */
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
                adapter.items!![(holder as CompactReadShowViewHolder).adapterPosition] as BasePostModel<*>,
               adapter.canComment
            )
        )
    }

    /**
     * Despite its name, it puts an official review share's library icon in the add state (tag
     * "Subscribe", white icon). The companion function with the same name sets the added state on
     * rating cards.
     */
    private fun setRatingSubscribedIcon(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Any?
    ) {
        val holder = holder as RatedShowViewHolder
        holder.subscribedImage.tag = "Subscribe"
        holder.subscribedImage.visibility = View.VISIBLE
        holder.subscribedImage.setImageDrawable(
            adapter.context.resources.getDrawable(
                R.drawable.ic_add_to_library_white
            )
        )
    }

    /**
     * Library toggle on reading cards. Removal sends 7 with "<sourceName>_post_rating" and resets
     * the icon; adding sends 3 with "<sourceName>_post_reading" and shows the added icon with a
     * vibration. Both app flags are set before either result arrives.
     */
    private fun onReadingClick(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        story: StoryModel,
        view: View
    ) {
        val holder = holder as ReadShowViewHolder

        if (holder.subscribedImage.tag.toString().contains("Subscribed")) {
            // remove from library
            adapter.bridgeSearchViewModel.postStoryAction(story, 7, "${adapter.sourceName}_post_rating")!!
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.setReadingSubscribedIcon(holder, adapter, show)
                }
        } else {
            // add to library
            adapter.bridgeSearchViewModel.postStoryAction(story, 3, "${adapter.sourceName}_post_reading")!!
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.showLibraryAddedReading(holder, adapter, show)
                }
        }
        RadioLyApplication.appCompanion.app.isFromFeed = true
        RadioLyApplication.appCompanion.app.isPendingRefresh = true
    }

    /**
     * Opens the author's details by uid. It is the following card's avatar click.
     */
    private fun openUserProfile(user: UserModel, view: View) {
        org.greenrobot.eventbus.EventBus.getDefault().post(LabelledValueDetails(user.uid))
    }

    /**
     * Added state for an official review share's library icon: tag "Subscribed", grey drawable and
     * a vibration.
     */
    private fun showLibraryAddedGrey(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Any?
    ) {
        val holder = holder as RatedShowViewHolder
        holder.subscribedImage.tag = "Subscribed"
        holder.subscribedImage.visibility = View.VISIBLE
        holder.subscribedImage.setImageDrawable(
            adapter.context.resources.getDrawable(
                R.drawable.ic_added_to_library_grey
            )
        )
        CommonLib.vibrate(adapter.context)
    }

    /**
     * Add state for a reading card's library icon: tag "Subscribe" and the white drawable. This is
     * what the removal result shows.
     */
    private fun setReadingSubscribedIcon(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Any?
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

    /**
     * Handles the followed user's button on following cards. When not yet following it sends
     * action 3 and applies the follow on result. When already following it only passes the tap to
     * actionListener, so any unfollow happens outside this adapter.
     */
    private fun onFollowButtonClick(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        user: UserModel,
        view: View
    ) {
        val holder = holder as LikeViewHolder
        if (!holder.followButton.tag.toString().contains("Subscribed")) {
            // subscribe
            adapter.bridgeSearchViewModel.postUserAction(user, "user", 3)
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.applyFollow(user, holder, adapter, show)
                }
            return
        } else {
            // Gets the current adapter position at tap time, which is -1 if the holder has lost
            // its position. Without a listener the tap does nothing.
            adapter.actionListener?.onUserButtonClick(holder.adapterPosition, holder.followButton, user)
        }
    }

    /**
     * Shares an official review share's comment. It needs context as an Activity and uses an empty
     * show id when showId is null, then reports action 2 on the comment and tracks
     * "<sourceName>_post_official_review".
     */
    private fun onReviewShareClick(
        adapter: FeedAdapter,
        story: StoryModel,
        comment: CommentModel,
        model: PostUpdateOfficialReviewShare,
        view: View
    ) {
        ShareHelper.shareComment("", adapter.context as Activity, story.showId ?: "", comment, "")
        adapter.bridgeSearchViewModel.postCommentReport(comment, "comment", 2, null)
        adapter.analytics.trackPostShareEntity(model.postId, "${adapter.sourceName}_post_official_review")
    }

    /**
     * Added state for a reading card's library icon, with a vibration as tactile confirmation.
     */
    private fun showLibraryAddedReading(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Any?
    ) {
        val holder = holder as ReadShowViewHolder
        holder.subscribedImage.tag = "Subscribed"
        holder.subscribedImage.visibility = View.VISIBLE
        holder.subscribedImage.setImageDrawable(
             adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey)
        )
        CommonLib.vibrate(adapter.context)
    }

    /**
     * Applies a finished follow to the followed user's button: isActivated, "Following" and tag
     * "Subscribed", with no colour change. It tracks "<sourceName>_post_follow", unlike the fixed
     * "follow_feed_post" of the header button paths.
     */
    private fun applyFollow(
        user: UserModel,
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Any?
    ) {
        user.isFollowed = true
        val holder = holder as LikeViewHolder
        holder.followButton.isActivated = true
        holder.followButton.text = "Following"
        holder.followButton.tag = "Subscribed"
        adapter.analytics.trackUserFollow("${adapter.sourceName}_post_follow")
    }

    /**
     * Sets an official review share's raw comment count and replaces its comment click with one
     * carrying the latest wrapper.
     */
    private fun bindReviewCount(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        model: PostUpdateOfficialReviewShare,
        totals: CommentModelWrapper
    ) {
        (holder as RatedShowViewHolder).commentCount.text = totals.totalCount.toString()
        holder.commentContainer.setOnClickListener { view: View ->
            adapter.onReviewCommentClick(adapter, model, totals, holder, view)
        }
    }

    /**
     * Shares the read show: opens the share sheet for the story, reports action 2 on the show, and
     * tracks "<sourceName>_post_reading".
     */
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
        if (!entries.isNullOrEmpty()) {
            val entry = entries.firstOrNull()
            if (entry?.entityId == story.showId) {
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

    /**
     * Opens replies for an official review share at the holder's current position when an action
     * handler exists.
     */
    private fun onReviewCommentClick(
        adapter: FeedAdapter,
        feedModel: PostUpdateOfficialReviewShare,
        totals: CommentModelWrapper,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        adapter.actionHandler?.onCommentReply(feedModel, feedModel.postId, totals, (holder as RatedShowViewHolder).adapterPosition)
    }

    /**
     * Sets a reading card's raw comment count and replaces its comment click on every emission of
     * the comments LiveData.
     */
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

    /**
     * Library toggle on upload cards. Removal sends 7 and resets the icon; adding sends 3 with
     * "<sourceName>_post_new_upload" and shows the added icon with a vibration. Both app flags are
     * set at once.
     */
    private fun onUploadRatingClick(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        story: StoryModel,
        view: View
    ) {
        val holder = holder as CompactReadShowViewHolder
        if (holder.subscribedImage.tag.toString().contains("Subscribed")) {
            // remove from library
            adapter.bridgeSearchViewModel.postStoryAction(story, 7, "${adapter.sourceName}_post_rating")!!
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.resetUploadIcon(holder, adapter, show)
                }
        } else {
            // add to library
            adapter.bridgeSearchViewModel.postStoryAction(story, 3, "${adapter.sourceName}_post_new_upload")!!
                .observe(adapter.context as LifecycleOwner) { show ->
                    adapter.showUploadAdded(holder, adapter, show)
                }
        }
        RadioLyApplication.appCompanion.app.isFromFeed = true
        RadioLyApplication.appCompanion.app.isPendingRefresh = true
    }

    /**
     * Shows an official review share's like icons. Only a non-null state with action 1 counts as
     * liked.
     */
    private fun setRatingVisibilityState(
        holder: RecyclerView.ViewHolder,
        state: CommentLikeState?
    ) {
        if (state != null && state.action == 1) {
            val holder = holder as RatedShowViewHolder
            holder.likedIcon.visibility = View.VISIBLE
            holder.dislikedIcon.visibility = View.GONE
        } else {
            val holder = holder as RatedShowViewHolder
            holder.likedIcon.visibility = View.GONE
            holder.dislikedIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Opens replies for a reading post at the holder's current position when an action handler
     * exists.
     */
    private fun onReadingCommentClick(
        adapter: FeedAdapter,
        model: PostUpdateReadingModel,
        totals: CommentModelWrapper,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        adapter.actionHandler?.onCommentReply(model, model.postId, totals, (holder as ReadShowViewHolder).adapterPosition)
    }

    /**
     * Add state for an upload card's library icon, shown when a removal completes.
     */
    private fun resetUploadIcon(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Any?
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

    /**
     * Handles an unlike on an official review share. The count is floored at zero, the like is
     * removed in the post repository, action 8 is sent with its result discarded, the icons are
     * reset, and the row is rebound at the bound position.
     */
    private fun onUnlikeReview(
        stats: Ref.ObjectRef<StoryStats>,
        model: PostUpdateOfficialReviewShare,
        adapter: FeedAdapter,
        holder: RecyclerView.ViewHolder,
        position: Int,
        view: View
    ) {
        val currentStats = stats.element!!
        if (currentStats.likeCount > 0) currentStats.likeCount -= 1

        // unlikePost takes the post id first, the reverse of likePost in onLikeReview.
        RadioLyApplication.appCompanion.app.postRepository.unlikePost(model.postId, 1)
        adapter.bridgeSearchViewModel.postGenericAction(model.postId, "post", 8, "")
            .observe(adapter.context as LifecycleOwner) { show ->
                adapter.onNoOpUnlikeResult(show)
            }

        val holder = holder as RatedShowViewHolder
        holder.likeAnimation.visibility = View.GONE
        holder.dislikedIcon.visibility = View.VISIBLE
        holder.likedIcon.visibility = View.GONE
        adapter.notifyItemChanged(position)
    }

    /**
     * Shows a reading card's like icons. Only a non-null state with action 1 shows the liked icon.
     */
    private fun setReadingVisibilityState(
        holder: RecyclerView.ViewHolder,
        filterIt: CommentLikeState?
    ) {
        if (filterIt != null && filterIt.action == 1) {
            val holder = holder as ReadShowViewHolder
            holder.commentLiked.visibility = View.VISIBLE
            holder.commentDisliked.visibility = View.GONE
        } else {
            val holder = holder as ReadShowViewHolder
            holder.commentLiked.visibility = View.GONE
            holder.commentDisliked.visibility = View.VISIBLE
        }
    }

    /**
     * Added state for an upload card's library icon, with a vibration.
     */
    private fun showUploadAdded(
        holder: RecyclerView.ViewHolder,
        adapter: FeedAdapter,
        filterIt: Any?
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
    private fun onNoOpUnlikeResult(show: Any?) {
    }

    /**
     * Handles an unlike on a reading card. The count is floored at zero, so 1 becomes 0 and 0
     * stays 0. The like is then removed in the post repository, action 8 is sent, the icons are
     * reset and the row is rebound.
     */
    private fun onUnlikeReading(
        stats: Ref.ObjectRef<StoryStats>,
        model: PostUpdateReadingModel,
        adapter: FeedAdapter,
        holder: RecyclerView.ViewHolder,
        position: Int,
        view: View
    ) {
        val currentStats = stats.element!!
        if (currentStats.likeCount > 0) currentStats.likeCount -= 1

        RadioLyApplication.appCompanion.app.postRepository.unlikePost(model.postId, 1)
        adapter.bridgeSearchViewModel.postGenericAction(model.postId, "post", 8, "")
            .observe(adapter.context as LifecycleOwner) { show ->
                adapter.onNoOpUnlikeResult(show)
            }

        val holder = holder as ReadShowViewHolder
        holder.commentLikeAnim.visibility = View.GONE
        holder.commentDisliked.visibility = View.VISIBLE
        holder.commentLiked.visibility = View.GONE
        adapter.notifyItemChanged(position)
    }

    /**
     * Shares an uploaded show: opens the share sheet, reports action 2 on the show, and tracks
     * "<sourceName>_post_new_upload".
     */
    private fun onUploadOpen(
        story: StoryModel,
        adapter: FeedAdapter,
        model: PostUpdateUploadedModel,
        view: View
    ) {
        org.greenrobot.eventbus.EventBus.getDefault().post(OpenUniversalShareSheetEvent(story, null, ""))
        adapter.bridgeSearchViewModel.postShowAction(story, "show", 2)
        adapter.analytics.trackPostShareEntity(model.postId, "${adapter.sourceName}_post_new_upload")
    }

    /**
     * Handles a like on an official review share. It adds one to the count, records the like in
     * the post repository, sends action 1 and starts the animation; analytics follow when the
     * LiveData emits.
     */
    private fun onLikeReview(
        stats: Ref.ObjectRef<StoryStats>,
        model: PostUpdateOfficialReviewShare,
        adapter: FeedAdapter,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        stats.element!!.likeCount += 1

        RadioLyApplication.appCompanion.app.postRepository.likePost(1, model.postId)
        adapter.bridgeSearchViewModel.postGenericAction(model.postId, "post", 1, "")
            .observe(adapter.context as LifecycleOwner) { show ->
                adapter.onRatingLikeShareResult(adapter, model, show)
            }

        val holder = holder as RatedShowViewHolder
        holder.dislikedIcon.visibility = View.GONE
        holder.likeAnimation.visibility = View.VISIBLE
        holder.likeAnimation.playAnimation()
    }

    /**
     * Opens options for a rating card, with type "rating", the review comment as the subject and
     * the show id as the extra argument.
     */
    private fun onRatingOptionsClick(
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
         * BookRatedViewHolder or the cast throws.
         */
        val adapterPosition = (baseViewHolder as BookRatedViewHolder).adapterPosition
        org.greenrobot.eventbus.EventBus.getDefault().post(
            OpenMyUpdatesItemOptions(
                ratedModel.postId,
                ratingCommentModel,
                null,
                "rating",
                storyModel.showId,
                position,
                parentAdapter.items!![adapterPosition] as BasePostModel<*>,
                parentAdapter.canComment,
            )
        )
    }

    /**
     * Opens options for a following post, with the followed user as the subject, type "follow" and
     * an empty extra argument.
     */
    private fun onFollowClick(
        postModel: PostUpdateFollowingModel,
        followingModel: UserModel,
        position: Int,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        val adapterPosition = (baseViewHolder as LikeViewHolder).adapterPosition
        org.greenrobot.eventbus.EventBus.getDefault().post(
            OpenMyUpdatesItemOptions(
                postModel.postId,
                followingModel,
                null,
                "follow",
                "",
                position,
                parentAdapter.items!![adapterPosition] as BasePostModel<*>,
                parentAdapter.canComment,
            )
        )
    }

    /**
     * Opens options for an official review share with type "rating", the review comment and the
     * show id. It does not share; the companion overload of this name does the sharing.
     */
    private fun onRatingShareClick(
        ratedModel: PostUpdateOfficialReviewShare,
        ratingCommentModel: CommentModel,
        storyModel: StoryModel,
        position: Int,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        val adapterPosition = (baseViewHolder as RatedShowViewHolder).adapterPosition
        org.greenrobot.eventbus.EventBus.getDefault().post(
            OpenMyUpdatesItemOptions(
                ratedModel.postId,
                ratingCommentModel,
                null,
                "rating",
                storyModel.showId,
                position,
                parentAdapter.items!![adapterPosition] as BasePostModel<*>,
                parentAdapter.canComment,
            )
        )
    }

    /**
     * Handles an unlike on an upload post despite its name. The count is floored at zero, the
     * session like is cleared, action 8 is sent, the CompactReadShowViewHolder icons are reset and
     * the row is rebound.
     */
    private fun onReadingPostedClick(
        readStats: Ref.ObjectRef<StoryStats>,
        postedReadingNote: PostUpdateUploadedModel,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        position: Int,
        it: View?,
    ) {
        val stats = readStats.element
        if (stats.likeCount > 0) stats.likeCount -= 1
        RadioLyApplication.getInstance().getSession().clearPostLike(postedReadingNote.postId, 1)
        val likeRemovedUpdate = parentAdapter.exploreViewModel.postLikeAction(
            postedReadingNote.postId,
            "post",
            8,
            ""
        )
        likeRemovedUpdate.observe(parentAdapter.context as LifecycleOwner) { removed ->
            onReadingRemoveResult(removed)
        }
        val readingViewHolder = baseViewHolder as CompactReadShowViewHolder
        readingViewHolder.commentLikeAnim.visibility = GONE
        readingViewHolder.commentDisliked.visibility = VISIBLE
        readingViewHolder.commentLiked.visibility = GONE
        parentAdapter.notifyItemChanged(position)
    }

    /**
     * Handles a like on a reading post. It adds one to the count, records the like in the session,
     * sends action 1 and starts the animation; onReadingShareResult tracks it when the LiveData
     * emits.
     */
    private fun onReadingLikeClick(
        readStats: Ref.ObjectRef<StoryStats>,
        postedReadingNote: PostUpdateReadingModel,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        val stats = readStats.element
        stats.likeCount += 1

        RadioLyApplication.getInstance().getSession().addPostLike(1, postedReadingNote.postId)
        val likeAddedUpdate = parentAdapter.exploreViewModel.postLikeAction(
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
        readingViewHolder.commentLikeAnim.playAnimation()
    }

    /**
     * Author follow toggle on rating cards. A tag containing "Subscribed" sends 7 and any other
     * tag sends 3, and the button changes only when the LiveData emits. The holder must be a
     * BookRatedViewHolder.
     */
    private fun onFollowUnfollowClick(
        userModel: UserModel,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        val followUnfollowButton = (baseViewHolder as BookRatedViewHolder).followUnfollowButton

        if (followUnfollowButton.tag.toString().contains("Subscribed")) {

            val unfollowUser = parentAdapter.exploreViewModel.submitUserAction(
                userModel,
                "user",
                7,
            )
            unfollowUser.observe(parentAdapter.context as LifecycleOwner) { unfollowed ->
                onUnfollowResultFeed(userModel, baseViewHolder, parentAdapter, unfollowed)
            }

        } else {
            val followUser = parentAdapter.exploreViewModel.submitUserAction(
                userModel,
                "user",
                3,
            )
            followUser.observe(parentAdapter.context as LifecycleOwner) { followed ->
                onFollowResultFeed(userModel, baseViewHolder, parentAdapter, followed)
            }
        }

    }

    /**
     * Opens replies for an upload post at the holder's current position when an action handler
     * exists.
     */
    private fun onCommentClick(
        parentAdapter: FeedAdapter,
        postedReadingNote: PostUpdateUploadedModel,
        totalComments: CommentModelWrapper,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View,
    ) {
        (parentAdapter.actionHandler)?.onCommentReply(
            postedReadingNote,
            postedReadingNote.postId,
            totalComments,
            (baseViewHolder as CompactReadShowViewHolder).adapterPosition
        )
    }

    /**
     * Sets an upload card's raw comment count and replaces its comment click with one carrying the
     * latest wrapper.
     */
    private fun bindUploadCommentCount(
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        postedReadingNote: PostUpdateUploadedModel,
        totalComments: CommentModelWrapper,
    ) {
        val readingViewHolder = baseViewHolder as CompactReadShowViewHolder
        readingViewHolder.commentCount.text = totalComments.totalCount.toString()
        readingViewHolder.commentContainer.setOnClickListener {
            onCommentClick(parentAdapter, postedReadingNote, totalComments, baseViewHolder, it)
        }
    }

    /**
     * Shows an upload card's like icons. Only a non-null state with action 1 counts as liked.
     */
    private fun bindUploadLikeState(
        baseViewHolder: RecyclerView.ViewHolder,
        likeState: CommentLikeState?,
    ) {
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

    /**
     * Opens the rated show with an empty TopSourceModel, from the rating card's show image.
     */
    private fun onShowClick(
        storyModel: StoryModel,
        it: View
    ) {
        org.greenrobot.eventbus.EventBus.getDefault().post(ShowClickEvent(storyModel, true, TopSourceModel()))
    }

    /**
     * Library toggle on rating cards. A tag containing "Subscribed" sends 7 and resets the icon;
     * otherwise it sends 3 and sets the added icon with a message. Both paths use the label
     * "<sourceName>_post_rating" and call the companion helpers explicitly through Companion.
     */
    private fun onRatingLikeClick(
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        storyModel: StoryModel,
        it: View
    ) {
        val subscribedImage =
            (baseViewHolder as BookRatedViewHolder).subscribedImage
        if (subscribedImage.tag.toString().contains("Subscribed")) {
            val removeShowFromLibraryUser = parentAdapter.exploreViewModel.submitStoryAction(
                storyModel,
                7,
                "${parentAdapter.sourceName}_post_rating",
            )

            removeShowFromLibraryUser!!.observe(parentAdapter.context as LifecycleOwner) { removed ->
                Companion.resetRatingSubscribeIcon(baseViewHolder, parentAdapter, removed)
            }
        } else {
            val addShowToLibraryUser = parentAdapter.exploreViewModel.submitStoryAction(
                storyModel,
                3,
                "${parentAdapter.sourceName}_post_rating",
            )

            addShowToLibraryUser!!.observe(parentAdapter.context as LifecycleOwner) { added ->
                Companion.setRatingSubscribedIcon(baseViewHolder, parentAdapter, added)
            }
        }
        // Sets both change flags on the application instance, as onQuoteActionClick does. The
        // review share, reading and upload toggles set isFromFeed and isPendingRefresh instead.
        RadioLyApplication.let {
            it.getInstance().libraryChanged = true
            it.getInstance().libraryChangedForUpdates = true
        }

    }

    /**
     * Author follow toggle on uploaded-quote cards. The tag decides between 7 and 3, and the
     * button changes when the LiveData emits. The holder must be a CompactQuoteViewHolder.
     */
    private fun onUnfollowQuoteClick(
        followingModel: UserModel,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        val followUnfollowButton = (baseViewHolder as CompactQuoteViewHolder).followUnfollowButton
        if (followUnfollowButton.tag.toString().contains("Subscribed")) {
            val unfollowUser = parentAdapter.exploreViewModel.submitUserAction(
                followingModel,
                "user",
                7,
            )
            unfollowUser.observe(parentAdapter.context as LifecycleOwner) {
                onUnfollowResultQuote(followingModel, baseViewHolder, parentAdapter, it)
            }

        } else {
            val followUser = parentAdapter.exploreViewModel.submitUserAction(
                followingModel,
                "user",
                3,
            )
            followUser.observe(parentAdapter.context as LifecycleOwner) {
                onFollowResultQuote(followingModel, baseViewHolder, parentAdapter, it)
            }
        }
    }

    /**
     * Opens options for an uploaded quote. Unlike the other option calls it also passes the
     * QuoteModel, and its contentUrl as the extra argument.
     */
    private fun onQuoteClick(
        quotePostUpdate: PostUpdateQuoteUploaded,
        storyModel: StoryModel,
        quoteModel: QuoteModel,
        position: Int,
        parentAdapter: FeedAdapter,
        holder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        org.greenrobot.eventbus.EventBus.getDefault().post(
            OpenMyUpdatesItemOptions(
                quotePostUpdate.postId,
                storyModel,
                quoteModel,
                "quote_uploaded",
                quoteModel.contentUrl,
                position,
                parentAdapter.items!![(holder as CompactQuoteViewHolder).adapterPosition] as BasePostModel<*>,
                parentAdapter.canComment,
            )
        )
    }

    /**
     * Builds the "quote upload" ShowClickEvent, the same event onQuoteUploadedClick,
     * onQuoteStoryClick and onQuoteStoryTitleClick send.
     */
    private fun onQuoteShowClick(
        storyModel: StoryModel,
        it: View,
    ) {
        val topSourceModel = TopSourceModel()
        topSourceModel.screenName = "Updates"
        topSourceModel.moduleName = "quote upload"
        topSourceModel.entityType = "show"
        org.greenrobot.eventbus.EventBus.getDefault().post(ShowClickEvent(storyModel, true, topSourceModel))
    }

    /**
     * Tracks a like on an official review share as "<sourceName>_post_official_rating". The result
     * value is ignored.
     */
    private fun onRatingLikeShareResult(
        parentAdapter: FeedAdapter,
        postedRatingNote: PostUpdateOfficialReviewShare,
        it: Any?,
    ) {
        parentAdapter.analytics.trackPostLike(
            postedRatingNote.postId,
            "${parentAdapter.sourceName}_post_official_rating"
        )
    }

    /**
     * Applies a finished unfollow to a rating card's author button and tracks it under
     * "follow_feed_post".
     */
    private fun onUnfollowResultFeed(
        followingModel: UserModel,
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        unfollowed: Any?,
    ) {
        followingModel.isFollowed = false
        (baseViewHolder as BookRatedViewHolder).followUnfollowButton.let {
            it.text = "Follow"
            it.tag = "Subscribe"
            it.setTextColor(
                parentAdapter.context.getResources().getColor(R.color.crimson500)
            )
        }

        parentAdapter.analytics.trackUserUnfollow("follow_feed_post")
    }

    /**
     * Runs when an unfollow from an uploaded-quote card completes.
     */
    private fun onUnfollowResultQuote(
        followingModel: UserModel,
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        unfollowed: Any?,
    ) {
        // Mirrors the feed version for quote rows; the holder must be a CompactQuoteViewHolder.
        followingModel.isFollowed = false
        (baseViewHolder as CompactQuoteViewHolder).followUnfollowButton.let {
            it.text = "Follow"
            it.tag = "Subscribe"
            it.setTextColor(
                parentAdapter.context.getResources().getColor(R.color.crimson500)
            )
        }

        parentAdapter.analytics.trackUserUnfollow("follow_feed_post")
    }

    /**
     * Applies a finished follow to a rating card's author button: isFollowed true, "Following" in
     * text100, tag "Subscribed".
     */
    private fun onFollowResultFeed(
        followingModel: UserModel,
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        followed: Any?,
    ) {
        followingModel.isFollowed = true
        (baseViewHolder as BookRatedViewHolder).followUnfollowButton.let {
            it.text = "Following"
            it.tag = "Subscribed"
            it.setTextColor(
                parentAdapter.context.getResources().getColor(R.color.text100)
            )
        }

        parentAdapter.analytics.trackUserFollow("follow_feed_post")
    }

    /**
     * Applies a finished follow to an uploaded-quote card's author button, in the same way as the
     * rating-card version.
     */
    private fun onFollowResultQuote(
        followingModel: UserModel,
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        followed: Any?,
    ) {
        followingModel.isFollowed = true
        (baseViewHolder as CompactQuoteViewHolder).followUnfollowButton.let {
            it.text = "Following"
            it.tag = "Subscribed"
            it.setTextColor(
                parentAdapter.context.getResources().getColor(R.color.text100)
            )
        }

        parentAdapter.analytics.trackUserFollow("follow_feed_post")
    }

    /**
     * Handles a like on an upload post. It adds one to the count, records the like in the session,
     * sends action 1 and starts the animation; onNewUploadResult tracks it when the LiveData
     * emits.
     */
    private fun onUploadLikeClick(
        reactionStats: Ref.ObjectRef<StoryStats>,
        postedReadingNote: PostUpdateUploadedModel,
        parentAdapter: FeedAdapter,
        baseViewHolder: RecyclerView.ViewHolder,
        it: View?,
    ) {
        val stats = reactionStats.element
        stats.likeCount += 1

        RadioLyApplication.getInstance().getSession().addPostLike(1, postedReadingNote.postId)
        val likeAddedUpdate = parentAdapter.exploreViewModel.postLikeAction(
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
        readingViewHolder.commentLikeAnim.playAnimation()
    }

    /**
     * Opens the show creator's details. A show without userInfo sends a null uid.
     */
    private fun onUserInfoClick(
        postedReadingNote: StoryModel,
        it: View?
    ) {
        org.greenrobot.eventbus.EventBus.getDefault().post(LabelledValueDetails(postedReadingNote.userInfo?.uid))
    }

    /**
     * Opens a user's details by uid. It is wired to the avatars of upload, official review and
     * official quote cards.
     */
    private fun onUserProfileClick(
        updateModel: UserModel,
        it: View?
    ) {
        org.greenrobot.eventbus.EventBus.getDefault().post(LabelledValueDetails(updateModel.uid))
    }

    /**
     * Opens the author's details by uid from a reading card's avatar.
     */
    private fun onUserAvatarClick(
        updateModel: UserModel,
        it: View?
    ) {
        org.greenrobot.eventbus.EventBus.getDefault().post(LabelledValueDetails(updateModel.uid))
    }

    /**
     * Opens the third top show, so the list must hold a StoryModel at index 2.
     */
    private fun onTopStoryClick(
        allViewedAnyList: List<Any?>,
        it: View?
    ) {
        org.greenrobot.eventbus.EventBus.getDefault().post(ShowClickEvent(allViewedAnyList[2] as StoryModel, true, TopSourceModel()))
    }

    /**
     * Opens the first top show, from the list's StoryModel at index 0.
     */
    private fun onFirstStoryClick(
        allViewedAnyList: List<Any?>,
        it: View?
    ) {
        org.greenrobot.eventbus.EventBus.getDefault().post(ShowClickEvent(allViewedAnyList[0] as StoryModel, true, TopSourceModel()))
    }

    /**
     * Opens the user's details with "my_books" as the third argument, from an uploaded-quote
     * card's avatar.
     */
    private fun onMyBooksClick(
        updateModel: UserModel,
        it: View
    ) {
        org.greenrobot.eventbus.EventBus.getDefault()
            .post(LabelledValueDetails(updateModel.uid, null, "my_books"))
    }

    /**
     * Same event as onMyBooksClick, wired to the followed user's avatar on following cards.
     */
    private fun onMyBooksShortcutClick(
        updateModel: UserModel,
        it: View
    ) {
        org.greenrobot.eventbus.EventBus.getDefault()
            .post(LabelledValueDetails(updateModel.uid, null, "my_books"))
    }

    /**
     * Opens the quoted show from an uploaded-quote card's image, with screen "Updates", module
     * "quote upload" and entity type "show".
     */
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

    /**
     * Same "quote upload" ShowClickEvent, wired to the play-count text.
     */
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

    /**
     * Same "quote upload" ShowClickEvent, wired to the show title.
     */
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

    /**
     * Tracks a like on an upload post as "<sourceName>_post_new_upload" when the like action's
     * LiveData emits. No share happens here.
     */
    private fun onNewUploadResult(
        parentAdapter: FeedAdapter,
        newUploadPosted: PostUpdateUploadedModel,
        shared: Any?,
    ) {
        parentAdapter.analytics.trackPostLike(
            newUploadPosted.postId,
            "${parentAdapter.sourceName}_post_new_upload"
        )

    }

    /**
     * Tracks a like on a reading post as "<sourceName>_post_reading". It is reached from
     * onReadingLikeClick and from dispatchReadingShareChange.
     */
    private fun onReadingShareResult(
        parentAdapter: FeedAdapter,
        postedReadingNote: PostUpdateReadingModel,
        b: Any?,
    ) {
        parentAdapter.analytics.trackPostLike(
            postedReadingNote.postId,
            "${parentAdapter.sourceName}_post_reading"
        )
    }

    private fun onReadingRemoveResult(result: Any?) {
        // The result is not used.
    }

    private fun onQuoteSubscribeResult(it: Any?) {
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
        if (!libraryEntries.isNullOrEmpty()) {
            val firstEntry = libraryEntries.firstOrNull()
            if (firstEntry?.entityId == storyModel.showId) {
                if (CommonLib.isCurrentUser(storyModel.userInfo?.uid ?: "")) {
                    (baseViewHolder as BookRatedViewHolder).subscribedImage.visibility = GONE
                    return
                }
                val ratedViewHolder = baseViewHolder as BookRatedViewHolder
                ratedViewHolder.subscribedImage.tag = "Subscribed"
                ratedViewHolder.subscribedImage.visibility = VISIBLE
                ratedViewHolder.subscribedImage.setImageDrawable(
                    parentAdapter.context.getResources().getDrawable(R.drawable.ic_added_to_library_grey)
                )
                return
            }
        }
        if (CommonLib.isCurrentUser(storyModel.userInfo?.uid ?: "")) {
            (baseViewHolder as BookRatedViewHolder).subscribedImage.visibility = GONE
            return
        }
        val ratedViewHolder = baseViewHolder as BookRatedViewHolder
        ratedViewHolder.subscribedImage.tag = "Subscribe"
        ratedViewHolder.subscribedImage.visibility = VISIBLE
        ratedViewHolder.subscribedImage.setImageDrawable(
            parentAdapter.context.getResources().getDrawable(R.drawable.ic_add_to_library_white)
        )
    }

    /**
     * Sets an official review share's library icon, using the same first-entry rule and own-show
     * hiding as bindRatedShowLibraryState, on a RatedShowViewHolder.
     */
    private fun bindRatingShareLibraryState(
        storyModel: StoryModel,
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        libraryEntries: List<CommentLikeState>?,
    ) {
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

    /**
     * Sets an uploaded-quote card's library icon. The first library entry must match the show's id
     * for the added state, and the icon is hidden for the current user's own show.
     */
    private fun bindQuoteLibraryState(
        storyModel: StoryModel,
        baseViewHolder: RecyclerView.ViewHolder,
        parentAdapter: FeedAdapter,
        libraryEntries: List<CommentLikeState>?,
    ) {
        if (!libraryEntries.isNullOrEmpty()) {
            val firstEntry = libraryEntries.firstOrNull()
            if (firstEntry?.entityId == storyModel.showId) {
                if (CommonLib.isCurrentUser(storyModel.userInfo?.uid)) {
                    (baseViewHolder as CompactQuoteViewHolder).subscribedImage.visibility = GONE
                    return
                }
                val quoteViewHolder = baseViewHolder as CompactQuoteViewHolder
                quoteViewHolder.subscribedImage.tag = "Subscribed"
                quoteViewHolder.subscribedImage.visibility = VISIBLE
                quoteViewHolder.subscribedImage.setImageDrawable(
                    parentAdapter.context.getResources().getDrawable(R.drawable.ic_added_to_library_grey)
                )
                return
            }
        }
        if (CommonLib.isCurrentUser(storyModel.userInfo?.uid)) {
            (baseViewHolder as CompactQuoteViewHolder).subscribedImage.visibility = GONE
            return
        }
        val quoteViewHolder = baseViewHolder as CompactQuoteViewHolder
        quoteViewHolder.subscribedImage.tag = "Subscribe"
        quoteViewHolder.subscribedImage.visibility = VISIBLE
        quoteViewHolder.subscribedImage.setImageDrawable(
            parentAdapter.context.getResources().getDrawable(R.drawable.ic_add_to_library_white)
        )
    }

    /**
     * Views of an official quote card. likesCount and likeCountText both point at numOfLikes, so
     * writing either changes the same label.
     */
    inner class QuoteViewHolder(binding: UpdateCardOfficialQuoteShareBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val userImage = binding.updateUserImage
        val userName = binding.updateUserName
        val followersPlays = binding.followersPlays
        val subjectUserImage = binding.subjectUserImage
        val subjectUserName = binding.subjectUserName
        val quoteCreateTime = binding.quoteCreateTime
        val quoteImage = binding.quoteImage
        val quoteShowImage = binding.quoteShowImage
        val quoteShowTitle = binding.quoteShowTitle
        val quoteShowCreator = binding.quoteShowCreator
        val showPlayCount = binding.showPlayCount
        val subscribedImage = binding.subscribedImage
        val likeAnimation = binding.commentLikeAnim
        val likesCount = binding.numOfLikes
        val likedIcon = binding.commentLiked
        val dislikedIcon = binding.commentDisliked
        val shareContainer = binding.shareContainer
        val commentContainer = binding.commentContainer
        val commentCount = binding.commentCount
        val likeCountText = binding.numOfLikes
        val shareCount = binding.shareCount
        val optionsIcon = binding.options
        val postCreateTime = binding.postCreateTime
        // Removes the observers added by the latest bind of this holder.
        var clearObservers: (() -> Unit)? = null
    }

    /**
     * Views of an official review share card. likesCount and likeCountText share one view,
     * numOfLikes, and ratingText and ratingBar hold the user's review.
     */
    inner class RatedShowViewHolder(binding: UpdateCardOfficialReviewShareBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val userImage = binding.updateUserImage
        val userName = binding.updateUserName
        val followersPlays = binding.followersPlays
        val subjectUserImage = binding.subjectUserImage
        val subjectUserName = binding.subjectUserName
        val ratedShowImage = binding.ratedShowImage
        val ratedShowTitle = binding.ratedShowTitle
        val ratedShowCreator = binding.ratedShowCreatorName
        val numberOfPlays = binding.numberOfPlays
        val ratingText = binding.bookRatedRatingText
        val ratingBar = binding.bookRatedRating
        val subscribedImage = binding.subscribedImage
        val likeAnimation = binding.commentLikeAnim
        val likesCount = binding.numOfLikes
        val likedIcon = binding.commentLiked
        val dislikedIcon = binding.commentDisliked
        val shareContainer = binding.shareContainer
        val commentContainer = binding.commentContainer
        val commentCount = binding.commentCount
        val likeCountText = binding.numOfLikes
        val shareCount = binding.shareCount
        val optionsIcon = binding.options
        val postCreateTime = binding.postCreateTime
        // Removes the observers added by the latest bind of this holder.
        var clearObservers: (() -> Unit)? = null
    }

    /**
     * Views of a following card: the author header, the followed user's row, three book slots
     * inside showsContainer, and the like, share and comment controls.
     */
    inner class LikeViewHolder(binding: UpdateCardFollowingBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val userImage = binding.updateUserImage
        val userName = binding.updateUserName
        val followersPlays = binding.followersPlays
        val followedUserImage = binding.followedUserImage
        val followedUserName = binding.followedUserName
        val followedUserFollowersPlays = binding.followedUserFollowersPlays
        val followButton = binding.followBtn
        val showsContainer = binding.followedUserShowsContainer
        val book1 = binding.followedUserBook1
        val book2 = binding.followedUserBook2
        val book3 = binding.followedUserBook3
        val likeAnimation = binding.commentLikeAnim
        val likesCount = binding.numOfLikes
        val likedIcon = binding.commentLiked
        val dislikedIcon = binding.commentDisliked
        val shareContainer = binding.shareContainer
        val commentContainer = binding.commentContainer
        val commentCount = binding.commentCount
        val likeCountText = binding.numOfLikes
        val shareCount = binding.shareCount
        val optionsIcon = binding.options
        val userBio = binding.userBio
        val postCreateTime = binding.postCreateTime
        val followUnfollowButton = binding.followUnfollowBtn
        // Removes the observers added by the latest bind of this holder.
        var clearObservers: (() -> Unit)? = null

        /**
         * Clips the header follow button to the outline from RoundedOutlineProvider(12). Without
         * clipToOutline, the outline would not clip the button's drawing.
         */
        init {
            followUnfollowButton.outlineProvider = RoundedOutlineProvider(12)
            followUnfollowButton.clipToOutline = true
        }
    }

    /**
     * Holds the nested RecyclerView that shows recommended users horizontally.
     */
    inner class RecommendedFollowersViewHolder(binding: RecommendedFollowersRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val recommendedFollowersRv = binding.recommendedFollowersRv
    }

    /**
     * Holds the find-friends call-to-action view, whose click only records analytics.
     */
    inner class CtaViewHolder(binding: FindFriendsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val cta = binding.cta
    }

    /**
     * Views of an uploaded-quote card. followUnfollowButton comes from findViewById on itemView
     * rather than from the binding, so the layout must contain R.id.follow_unfollow_btn as a
     * Button.
     */
    inner class CompactQuoteViewHolder(binding: UpdateCardQuoteUploadedBinding) : RecyclerView.ViewHolder(binding.root) {
        val userImage: CircularImageView = binding.updateUserImage
        val userName: TextView = binding.updateUserName
        val followersPlays: TextView = binding.followersPlays
        val quoteImage: ImageView = binding.quoteImage
        val quoteShowImage: ImageView = binding.quoteShowImage
        val quoteShowTitle: TextView = binding.quoteShowTitle
        val quoteShowCreator: TextView = binding.quoteShowCreator
        val showPlayCount: TextView = binding.showPlayCount
        val subscribedImage: ImageView = binding.subscribedImage
        val commentLikeAnim: LottieAnimationView = binding.commentLikeAnim
        val numOfLikes: TextView = binding.numOfLikes
        val commentLiked: ImageView = binding.commentLiked
        val commentDisliked: ImageView = binding.commentDisliked
        val shareContainer: FrameLayout = binding.shareContainer
        val commentContainer: FrameLayout = binding.commentContainer
        val commentCount: TextView = binding.commentCount
        private val likeCountView: TextView = binding.numOfLikes
        val shareCount: TextView = binding.shareCount
        val options: ImageView = binding.options
        val postCreateTime: TextView = binding.postCreateTime

        val followUnfollowButton: Button =
            itemView.findViewById(R.id.follow_unfollow_btn)
        // Removes the observers added by the latest bind of this holder.
        var clearObservers: (() -> Unit)? = null

        /**
         * Gives this card's follow button the same rounded, clipped outline as the other cards
         * with a follow button.
         */
        init {
            followUnfollowButton.outlineProvider = RoundedOutlineProvider(12)
            followUnfollowButton.clipToOutline = true
        }
    }

    /**
     * Views of a rating card, including the author follow button and the given review's text and
     * star rating.
     */
    inner class BookRatedViewHolder(binding: UpdateCardRatingBinding) : RecyclerView.ViewHolder(binding.root) {
        val userImage: CircularImageView = binding.updateUserImage
        val userName: TextView = binding.updateUserName
        val followersPlays: TextView = binding.followersPlays
        val ratedShowImage: ImageView = binding.ratedShowImage
        val ratedShowTitle: TextView = binding.ratedShowTitle
        val ratedShowCreatorName: TextView = binding.ratedShowCreatorName
        val numberOfPlays: TextView = binding.numberOfPlays
        val bookRatedRatingText: TextView = binding.bookRatedRatingText
        val bookRatedRating: AppCompatRatingBar = binding.bookRatedRating
        val subscribedImage: ImageView = binding.subscribedImage
        val commentLikeAnim: LottieAnimationView = binding.commentLikeAnim
        val numOfLikes: TextView = binding.numOfLikes
        val commentLiked: ImageView = binding.commentLiked
        val commentDisliked: ImageView = binding.commentDisliked
        val shareContainer: FrameLayout = binding.shareContainer
        val commentContainer: FrameLayout = binding.commentContainer
        val commentCount: TextView = binding.commentCount
        private val likeCountView: TextView = binding.numOfLikes
        val shareCount: TextView = binding.shareCount
        val options: ImageView = binding.options
        val postCreateTime: TextView = binding.postCreateTime
        val followUnfollowButton: Button = binding.followUnfollowBtn
        // Removes the observers added by the latest bind of this holder.
        var clearObservers: (() -> Unit)? = null

        /**
         * Rounds and clips the rating card's follow button in the same way as the other card
         * types.
         */
        init {
            followUnfollowButton.outlineProvider = RoundedOutlineProvider(12)
            followUnfollowButton.clipToOutline = true
        }
    }

    /**
     * Views of a reading card: the read show's image, title, creator, HTML description and play
     * count, plus the author follow button.
     */
    inner class ReadShowViewHolder(binding: UpdateCardReadingBinding) : RecyclerView.ViewHolder(binding.root) {
        val userImage = binding.updateUserImage
        val userName = binding.updateUserName
        val followersPlays = binding.followersPlays
        val readShowImage = binding.readShowImage
        val readShowTitle = binding.readShowTitle
        val readShowCreatorName = binding.readShowCreatorName
        val numberOfPlays = binding.numberOfPlays
        val readShowDesc = binding.readShowDesc
        val subscribedImage = binding.subscribedImage
        val commentLikeAnim: LottieAnimationView = binding.commentLikeAnim
        val numOfLikes = binding.numOfLikes
        val commentLiked = binding.commentLiked
        val commentDisliked = binding.commentDisliked
        val shareContainer = binding.shareContainer
        val commentContainer = binding.commentContainer
        val commentCount = binding.commentCount
        private val likeCountView = binding.numOfLikes
        val shareCount = binding.shareCount
        val options = binding.options
        val postCreateTime = binding.postCreateTime

        val followUnfollowButton: Button = binding.followUnfollowBtn
        // Removes the observers added by the latest bind of this holder.
        var clearObservers: (() -> Unit)? = null

        /**
         * Rounds and clips the reading card's follow button in the same way as the other card
         * types.
         */
        init {
            followUnfollowButton.outlineProvider = RoundedOutlineProvider(12)
            followUnfollowButton.clipToOutline = true
        }
    }

    /**
     * Views of an upload card. It mirrors the reading card but has no follow button, so no outline
     * setup is needed.
     */
    inner class CompactReadShowViewHolder(binding: UpdateCardUploadedBinding) : RecyclerView.ViewHolder(binding.root) {
        val userImage = binding.updateUserImage
        val userName = binding.updateUserName
        val followersPlays = binding.followersPlays
        val readShowImage = binding.readShowImage
        val readShowTitle = binding.readShowTitle
        val readShowCreatorName = binding.readShowCreatorName
        val numberOfPlays = binding.numberOfPlays
        val readShowDesc = binding.readShowDesc
        val subscribedImage = binding.subscribedImage
        val commentLikeAnim: LottieAnimationView = binding.commentLikeAnim
        val numOfLikes = binding.numOfLikes
        val commentLiked = binding.commentLiked
        val commentDisliked = binding.commentDisliked
        val shareContainer = binding.shareContainer
        val commentContainer = binding.commentContainer
        val commentCount = binding.commentCount
        private val likeCountView = binding.numOfLikes
        val shareCount = binding.shareCount
        val options = binding.options
        val postCreateTime = binding.postCreateTime
        // Removes the observers added by the latest bind of this holder.
        var clearObservers: (() -> Unit)? = null
    }
}
