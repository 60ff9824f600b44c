/*
 * Renders a profile-style list in one of three row kinds: episode rows from storyList, show rows
 * from showList, or rated-show review rows from commentList. The kind is picked by which list is
 * non-null, with showList first, then storyList, then commentList. onBindViewHolder fills each
 * holder and subscribes to LiveData from the view models and the application's use cases. Each
 * subscription is observed with the context cast to LifecycleOwner, so the adapter must be built
 * with a context that is one. Clicks go to private companion functions that receive the adapter
 * explicitly. They post EventBus events, call view-model actions, mutate the shared
 * topSourceModel, or remove from a list and refresh.
 */
package com.prinelix.novel.app.mobile.adapters

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.mikhaellopez.circularimageview.CircularImageView
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UidChecker
import com.prinelix.novel.model.PostShowDeleteModel
import com.prinelix.novel.model.TopSourceModel
import app.util.NetworkStatus
import app.util.NumberUtils
import app.databinding.ReviewInUserProfileRowBinding
import app.databinding.UserEpisodeRowBinding
import app.databinding.UserShowRowBinding
import app.events.LabelledValueDetails
import app.events.OpenCommentRepliesPageEvent
import app.events.ShowClickEvent
import app.events.StoryAnalyticsEvent
import app.events.StoryImageTransition
import app.events.UploadFailedEvent
import app.upload.StoryUploadManager
import app.viewmodel.CreatorNoteViewModel
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserActionViewModel
import app.share.ImageLoader
import app.model2.CommentLikeState
import app.share.ShareHelper
import org.greenrobot.eventbus.EventBus

/**
 * Only one of the three lists is meant to drive the adapter, and getItemCount and getItemViewType
 * use the same precedence so the count and the bound rows come from the same list. showIdMapping
 * supplies the show name shown under each episode, keyed by showId. The constructor's userModel is
 * the profile owner and is compared with the current user to decide owner-only controls.
 */
class ShowStoryAdapter(
        private val context: Context,
        private val storyList: ArrayList<StoryModel>?,
        private val showList: ArrayList<StoryModel>?,
        private val commentList: ArrayList<CommentModel>?,
        private val topSourceModel: TopSourceModel,
        private val postMusicViewModel : UserActionViewModel,
        private val userModel : UserModel,
        private val showIdMapping : Map<String,String>,
        private val uploadViewModel: CreatorNoteViewModel,
        private val exploreViewModel: ExploreViewModel,
        private val userViewModel: SearchViewModel,
        private val updatesAdapterActionsListener: FeedAdapter.ActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken once from the application at construction and shared by every episode row. It may be
     * null, in which case no row shows upload progress.
     */
    private var uploadProgressTracker: StoryUploadManager? = RadioLyApplication.instance.uploadManager

    /**
     * Uses the same null-precedence as getItemViewType. With all three lists null the adapter has
     * zero rows.
     */
    override fun getItemCount(): Int {
        return when {
            showList != null -> showList.size
            storyList != null -> storyList.size
            commentList != null -> commentList.size
            else -> 0
        }
    }

    /**
     * The type is the same for every position, so a single adapter never mixes row kinds. 2 means
     * show rows, 1 means episode rows, and 3 means review rows. When all lists are null the type
     * is 3, but the count is 0, so nothing is bound.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            showList != null -> 2
            storyList != null -> 1
            else -> 3
        }
    }

    /**
     * Dispatches on the holder class that onCreateViewHolder produced for the adapter-wide view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is EpisodeViewHolder) {
            // The !! holds because an EpisodeViewHolder is only created when showList is null and
            // storyList is not.
            val model = storyList!![position]
            ImageLoader.loadWithPlaceholder(context, holder.episodeImage, model.imageUrl, context.resources.getDrawable(R.color.grey300))
            holder.episodeTitle.text = model.title
            holder.episodeDuration.text = CommonLib.formatElapsedTime(model.duration)
            holder.episodePlayCount.text = model.storyStats?.let { CommonLib.formatCount(it.totalPlays) }
            holder.timeAgo.text = model.daysSince
            // A showId missing from the mapping yields null, which leaves the show name empty.
            holder.userShowName.text = showIdMapping[model.showId]

            // The option menu appears for the profile owner and for users accepted by UidChecker,
            // and is hidden for everyone else.
            if (CommonLib.getUserId() == userModel.uid) {
                holder.optionMenu.visibility = View.VISIBLE
            } else if (UidChecker.isCurrentUserInUidList()) {
                holder.optionMenu.visibility = View.VISIBLE
            } else {
                holder.optionMenu.visibility = View.GONE

            }
            // The lambda captures the bind-time position, which the delete action later uses as
            // the index to remove.
            holder.optionMenu.setOnClickListener { v -> openEpisodeMenu(this, model, position, holder, v) }

            // Recycled holders keep observers registered by earlier binds. For example, if a
            // holder shows story A and is then rebound to story B, a late emission for A finds
            // boundStoryId equal to B and is dropped by the check below, so it cannot overwrite
            // B's progress bar.
            holder.boundStoryId = model.storyId
            // Each bind registers a new observer, tied to the context's lifecycle rather than to
            // the row.
            postMusicViewModel.getUserUpdates(model.storyId, 4)?.observe(context as LifecycleOwner) { response ->
                if (holder.boundStoryId != model.storyId) return@observe
                val updates = response as List<CommentLikeState>?
                if (updates != null && updates.isNotEmpty()) {
                    // Only the first state's completion drives the bar. A value of 0 hides it. A
                    // value of 100 shows a full bar unless the story type is "radio". Any other
                    // value, null included, goes to the else branch. For example, 37 on a
                    // non-radio story gives a visible bar at 37. An empty or null list hides the
                    // bar.
                    val progress = updates.firstOrNull()?.completion
                    when (progress) {
                        0 -> {
                            holder.progressBar.visibility = View.GONE
                        }
                        100 -> {
                            if (model.storyType != null && model.storyType == "radio") {
                                holder.progressBar.visibility = View.GONE
                                holder.progressBar.visibility = View.GONE
                            } else {
                                holder.progressBar.visibility = View.VISIBLE
                                holder.progressBar.progress = 100
                            }
                        }
                        else -> {
                            if (model.storyType != null && model.storyType == "radio") {
                                holder.progressBar.visibility = View.GONE
                            } else {
                                holder.progressBar.visibility = View.VISIBLE
                                holder.progressBar.progress = NumberUtils.intOrZero(progress)
                            }
                        }
                    }
                } else {
                    holder.progressBar.visibility = View.GONE
                }
            }

            // An empty scheduledTime means the story is live, so duration, plays and age are
            // shown. The label text is cleared so a recycled holder does not keep an earlier row's
            // schedule.
            if (TextUtils.isEmpty(model.scheduledTime)) {
                holder.episodeDuration.visibility = View.VISIBLE
                holder.episodePlayCount.visibility = View.VISIBLE
                holder.timeAgo.visibility = View.VISIBLE
                holder.scheduledForText.visibility = View.GONE
                holder.scheduledForText.text = ""

            } else {
                // A scheduled story hides its stats. Only the owner or a UidChecker-listed user
                // sees the "Scheduled for" label, so other viewers see neither stats nor schedule.
                holder.episodeDuration.visibility = View.GONE
                holder.episodePlayCount.visibility = View.GONE
                holder.timeAgo.visibility = View.GONE

                if (CommonLib.getUserId() == userModel.uid || UidChecker.isCurrentUserInUidList()) {
                    holder.scheduledForText.visibility = View.VISIBLE
                    holder.scheduledForText.text = "Scheduled for:  " + model.scheduledTime
                } else {
                    holder.scheduledForText.visibility = View.GONE
                }

            }

            // onStoryClick refuses rows whose upload is still in progress before recording the
            // click source.
            holder.itemView.setOnClickListener { onStoryClick(model, this, position, it) }

            //region Story upload progress bar code for story upload if model has _upload_in_progress field
            val uploadProgressTracker = this.uploadProgressTracker
            // Upload UI appears only on rows flagged as uploading, and only when the shared
            // tracker exists. Tracker state 0 shows the spinner and percentage, for example
            // progress 42 becomes "42 %". State 1 shows the retry button. Any other state posts
            // UploadFailedEvent.
            if (model.isUploadInProgress && uploadProgressTracker != null) {
                holder.progressParent.visibility = View.VISIBLE
                when (uploadProgressTracker.state) {
                    0 -> {
                        holder.progressValue.text = uploadProgressTracker.progress.toString() + " %"
                        holder.progressButton.visibility = View.VISIBLE
                        holder.progressValue.visibility = View.VISIBLE
                        holder.retryButton.visibility = View.GONE
                    }
                    1 -> {
                        holder.progressButton.visibility = View.GONE
                        holder.progressValue.visibility = View.GONE
                        holder.retryButton.visibility = View.VISIBLE
                    }
                    else -> EventBus.getDefault().post(UploadFailedEvent())
                }
                // Registers a listener wired to this holder, so later tracker callbacks update
                // this row's progress views directly.
                uploadProgressTracker
                        .setListener(UploadProgressListener(holder, this))
                holder.retryButton.setOnClickListener { onUploadRetryClick(this, it) }
            } else {
                holder.progressParent.visibility = View.GONE
            }
            //endregion
        } else if (holder is ShowViewHolder) {
            // The !! holds because a ShowViewHolder is only created when showList is non-null.
            val model = showList!![position]
            // Initial visibility only. The subscription observer below can still change the
            // subscribe icon once its state arrives.
            if (CommonLib.getUserId() == userModel.uid) {
                holder.showSubscribeImage.visibility = View.GONE
                holder.optionMenu.visibility = View.VISIBLE
            } else {
                holder.showSubscribeImage.visibility = View.VISIBLE
                holder.optionMenu.visibility = View.GONE
            }
            // Single-element arrays act as mutable cells that the observer lambdas can write.
            // firstEpisode is filled asynchronously and read later by the row click, so a click
            // before the data loads sees null.
            val episodeId = arrayOf<Array<String?>>(arrayOfNulls(1))
            val firstEpisode = arrayOfNulls<StoryModel>(1)
            // The top-story LiveData yields a pair whose first element is an episode id. A
            // non-empty id triggers a second lookup that stores the story in firstEpisode. An
            // empty id hides the show progress bar.
            RadioLyApplication.instance.userUseCase.getTopStoryLiveData(model.showId).observe(context as LifecycleOwner) { episodeInfo ->
                episodeId[0][0] = episodeInfo.first
                if (!TextUtils.isEmpty(episodeId[0][0])) {
                    RadioLyApplication.instance.userUseCase.getStoryLiveData(episodeId[0][0]).observe(context as LifecycleOwner) { storyModel -> firstEpisode[0] = storyModel }
                } else {
                    holder.showProgress.visibility = View.GONE
                }
            }
            // Show progress is integer percent: historyCount * 100 / episodesCount. For example, 3
            // of 8 episodes gives 300 / 8 = 37. A zero episode count or zero history hides the bar
            // before the division can run. If the show's first story is "radio" the bar is hidden.
            // A non-null but empty story list leaves the bar as it was.
            RadioLyApplication.instance.userUseCase
                    .getEpisodeCountLiveData(model.showId).observe(context as LifecycleOwner) { historyCount ->
                        val episodesCount = model.episodesCountOfShow
                        if (episodesCount == 0) {
                            holder.showProgress.visibility = View.GONE
                            return@observe
                        }
                        if (historyCount == 0) {
                            holder.showProgress.visibility = View.GONE
                            return@observe
                        }
                        if (model.storyModelList != null) {
                            if (model.storyModelList.isNotEmpty()) {
                                if (model.storyModelList[0].storyType == "radio") {
                                    holder.showProgress.visibility = View.GONE
                                } else {
                                    holder.showProgress.visibility = View.VISIBLE
                                    holder.showProgress.progress = historyCount!! * 100 / episodesCount
                                }
                            }
                        } else {
                            holder.showProgress.visibility = View.VISIBLE
                            holder.showProgress.progress = historyCount!! * 100 / episodesCount
                        }
                    }
            ImageLoader.loadWithPlaceholder(context, holder.showImage, model.imageUrl, context.resources.getDrawable(R.color.grey300))


            holder.showTitle.text = model.title
            holder.totalPlays.text = model.storyStats?.let { CommonLib.formatCount(it.totalPlays) }
            holder.episodeCount.text = model.episodesCountOfShow.toString()
            holder.creatorName.text = model.userInfo?.fullName

            // The show counts as subscribed only when the first state's entityId equals this
            // showId. The ImageView tag records "Subscribed" or "Subscribe", and
            // onShowSubscribeClick reads it back. The owner never sees the button.
            postMusicViewModel.getUserUpdates(model.showId, 3)?.observe(context as LifecycleOwner) { states ->
                val showLikeStates = states as List<CommentLikeState>?
                if (showLikeStates != null && showLikeStates.isNotEmpty() && showLikeStates.firstOrNull()?.entityId == model.showId) {
                    if (CommonLib.isCurrentUser(userModel.uid)) {
                        holder.showSubscribeImage.visibility = View.GONE
                    } else {
                        holder.showSubscribeImage.tag = "Subscribed"
                        holder.showSubscribeImage.visibility = View.VISIBLE
                        holder.showSubscribeImage.setImageDrawable(context.resources.getDrawable(R.drawable.ic_added_to_library_grey))
                    }
                } else {
                    if (CommonLib.isCurrentUser(userModel.uid)) {
                        holder.showSubscribeImage.visibility = View.GONE
                    } else {
                        holder.showSubscribeImage.tag = "Subscribe"
                        holder.showSubscribeImage.visibility = View.VISIBLE
                        holder.showSubscribeImage.setImageDrawable(context.resources.getDrawable(R.drawable.ic_add_to_library_white))

                    }
                }
            }

            // The click handler decides subscribe or unsubscribe from the tag written by the
            // observer above.
            holder.showSubscribeImage.setOnClickListener { onShowSubscribeClick(holder, this, model, it) }

            holder.optionMenu.setOnClickListener { v ->
                showShowMenu(v, model, position)
            }
            // Mutates the shared topSourceModel, so the most recent click's type and position are
            // what travel with the event. The condition reads as "not recency-based" OR "first
            // story is radio" (&& binds tighter than ||). When it holds and the first episode has
            // loaded, storyModelList is replaced by that single episode before ShowClickEvent is
            // posted.
            holder.itemView.setOnClickListener {
                topSourceModel.entityType = "show"
                topSourceModel.entityPosition = position.toString()
                if (firstEpisode[0] != null) {
                    val firstStory = firstEpisode[0]
                    if (!model.isRecencyBased || model.storyModelList != null && model.storyModelList.size > 0 && model.storyModelList[0].storyType == "radio") {
                        model.storyModelList?.clear()
                        if (firstStory != null) {
                            model.storyModelList?.add(firstStory)
                        }
                    }
                }
                EventBus.getDefault().post(ShowClickEvent(model, false, topSourceModel))
            }
        } else if (holder is CommentViewHolder) {
            // Review rows read the model at the holder's adapter position, while the
            // like-animation listener and unlike handler still receive the bind-time position.
            val userActivityEntity = commentList!![holder.getAdapterPosition()]
            val showModel = userActivityEntity.showInfoModel
            // This local userModel is the review's author and shadows the constructor's profile
            // owner for the rest of this branch.
            val userModel = userActivityEntity.userModel
            holder.postCreateTime.text = userActivityEntity.creationTime
            ImageLoader.loadAvatar(context, holder.updateUserImage, userModel.imageUrl, 0, 0);

            holder.updateUserImage.setOnClickListener { onUserReviewsClick(userModel, it) }
            holder.updateUserName.text = userModel.fullName

            // Authors with an empty type show library and follower counts. Others show plays and
            // followers. The singular word is used only when the count is exactly 1, so a library
            // count of 1 picks "Book" while 0 or 5 picks "Books".
            if (TextUtils.isEmpty(userModel.type)) {
                val followers = if (NumberUtils.orZero(userModel.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                val books = if (NumberUtils.orZero(userModel.userStats?.libraryCount) == 1L) "Book" else "Books"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.text = CommonLib.formatCount(NumberUtils.orZero(userModel.userStats?.libraryCount)) + " " + books + ", " + CommonLib.formatCount(NumberUtils.orZero(userModel.userStats?.subscriberCount)) + " " + followers
            } else {
                val followers = if (NumberUtils.orZero(userModel.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.text = CommonLib.formatCount(NumberUtils.orZero(userModel.userStats?.totalPlays)) + " Plays, " + CommonLib.formatCount(NumberUtils.orZero(userModel.userStats?.subscriberCount)) + " " + followers
            }
            ImageLoader.loadTransformed(context, holder.ratedShowImage, showModel.imageUrl, null, context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
            holder.ratedShowImage.setOnClickListener { onRatedShowClick(showModel, it) }
            holder.ratedShowTitle.text = showModel.title
            holder.ratedShowCreatorName.text = showModel.userInfo?.fullName
            holder.bookRatedRatingText.text = userActivityEntity.comment
            holder.bookRatedRating.rating = userActivityEntity.userRating
            holder.numberOfPlays.text = showModel.storyStats?.let { CommonLib.formatCount(it.totalPlays) } + " plays"
            // Subscription state for the reviewed show works like the show rows. Here the button
            // is hidden when the current user created the reviewed show, not when they own the
            // profile.
            exploreViewModel.getUserUpdates(showModel.showId, 3)?.observe(context as LifecycleOwner) { states ->
                val showLikeStates = states as List<CommentLikeState>?
                if (showLikeStates != null && showLikeStates.isNotEmpty() && showLikeStates.firstOrNull()?.entityId == showModel.showId) {
                    if (CommonLib.isCurrentUser(showModel.userInfo?.uid)) {
                        holder.subscribedImage.visibility = View.GONE
                    } else {
                        holder.subscribedImage.tag = "Subscribed"
                        holder.subscribedImage.visibility = View.VISIBLE
                        holder.subscribedImage.setImageDrawable(context.resources.getDrawable(R.drawable.ic_added_to_library_grey))
                    }
                } else {
                    if (CommonLib.isCurrentUser(showModel.userInfo?.uid)) {
                        holder.subscribedImage.visibility = View.GONE
                    } else {
                        holder.subscribedImage.tag = "Subscribe"
                        holder.subscribedImage.visibility = View.VISIBLE
                        holder.subscribedImage.setImageDrawable(context.resources.getDrawable(R.drawable.ic_add_to_library_white))
                    }
                }
            }
            holder.subscribedImage.setOnClickListener { onRatedSubscribeClick(holder, this, showModel, it) }


            // "Like" is used only for exactly 1. Zero and larger counts get "Likes".
            if (userActivityEntity.likesCount == 1) {
                holder.numOfLikes.text = userActivityEntity.likesCount.toString() + " Like"
            } else {
                holder.numOfLikes.text = userActivityEntity.likesCount.toString() + " Likes"
            }
            holder.shareContainer.setOnClickListener { onCommentShowClick(showModel, this, userActivityEntity, it) }
            holder.shareCount.text = "share"
            // Reply count is the size of the replies list, with a null list shown as "0".
            if (userActivityEntity.replies == null) {
                holder.commentCount.text = "0"
            } else {
                holder.commentCount.text = userActivityEntity.replies.size.toString()
            }
            holder.commentContainer.setOnClickListener { onCommentRepliesClick(showModel, userActivityEntity, it) }

            // Local like state for this comment decides which icon is shown. Action 1 shows the
            // liked icon. Any other action, or no record, shows the unliked icon.
            RadioLyApplication.instance.appComponent.observeCommentLike(userActivityEntity.commentId, 1).observe(context as LifecycleOwner) { commentLikeState: CommentLikeState? ->
                if (commentLikeState != null) {
                    if (commentLikeState.action == 1) {
                        holder.commentLiked.visibility = View.VISIBLE
                        holder.commentDisliked.visibility = View.GONE
                    } else {
                        holder.commentLiked.visibility = View.GONE
                        holder.commentDisliked.visibility = View.VISIBLE
                    }
                } else {
                    holder.commentLiked.visibility = View.GONE
                    holder.commentDisliked.visibility = View.VISIBLE
                }
            }
            // Completes the like interaction after the Lottie animation finishes. See
            // CommentLikeAnimListener.
            holder.commentLikeAnim.addAnimatorListener(CommentLikeAnimListener(holder, this, position))

            // The liked icon acts as the unlike button and the unliked icon as the like button.
            holder.commentLiked.setOnClickListener { onCommentUnlikeClick(userActivityEntity, this, holder, position, it) }

            holder.commentDisliked.setOnClickListener { onCommentLikeClick(userActivityEntity, this, holder, it) }
        }
    }

    /**
     * Maps the adapter-wide view type to the matching inflated binding and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        1 -> createEpisodesViewHolder(parent)
        2 -> createShowViewHolder(parent)
        3 -> createRatedShowViewHolder(parent)
        else -> super.createViewHolder(parent, viewType)
    }

    private fun createRatedShowViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        val binding = ReviewInUserProfileRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        return CommentViewHolder(binding)
    }

    private fun createShowViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = UserShowRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        return ShowViewHolder(binding)
    }

    private fun createEpisodesViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = UserEpisodeRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        return EpisodeViewHolder(binding)
    }


    /**
     * Owners and UidChecker-listed users get the analytics menu, and everyone else gets the plain
     * story menu. The episode image is passed on so sharing can start an image transition.
     */
    fun showStoryMenu(v: View, storyModel: StoryModel, position: Int, imageView: ImageView) {
        val popupMenu = PopupMenu(context, v)
        popupMenu.setOnMenuItemClickListener { m -> onStoryMenuItemClick(storyModel, imageView, this, position, m) }
        if (UidChecker.isCurrentUserInUidList() || CommonLib.isCurrentUser(userModel.uid)) {
            popupMenu.inflate(R.menu.analytics_menu)
        } else {
            popupMenu.inflate(R.menu.story_item_men)
        }
        popupMenu.show()
    }

    /**
     * Item clicks go to onShowMenuItemClick, which acts only on the delete item.
     */
    fun showShowMenu(v: View, storyModel: StoryModel, position: Int) {
        val popupMenu = PopupMenu(context, v)
        popupMenu.setOnMenuItemClickListener { m -> onShowMenuItemClick(this, storyModel, position, m) }
        popupMenu.inflate(R.menu.edit_show_menu)
        popupMenu.show()
    }

    /**
     * Sub View Holder class --- EpisodeViewHolder.
     */
    inner class EpisodeViewHolder(itemView: UserEpisodeRowBinding) : RecyclerView.ViewHolder(itemView.root) {
        /**
         * Fields are filled once from the binding when the holder is created and reused on every
         * rebind.
         */
        var episodeImage: ImageView = itemView.episodeImage
        var episodeTitle: TextView = itemView.episodeTitle
        var episodePlayCount: TextView = itemView.episodePlayCount
        var episodeDuration: TextView = itemView.episodeDuration
        var timeAgo: TextView = itemView.timeAgo
        var optionMenu: LinearLayout = itemView.optionMenuStory
        /**
         * Listening progress for the story, driven by the getUserUpdates observer, not by uploads.
         */
        var progressBar: ProgressBar = itemView.userEpisodeProgress
        /**
         * Container for the upload spinner, percentage and retry button, shown only while the
         * row's story is uploading.
         */
        var progressParent: RelativeLayout = itemView.progressParent
        var retryButton: TextView = itemView.retry
        var progressButton: ProgressBar = itemView.progButton
        var progressValue: TextView = itemView.progressVal
        var userShowName: TextView = itemView.userShowName
        var scheduledForText: TextView = itemView.scheduledForTv
        /**
         * Id of the story this holder currently shows. Stale LiveData callbacks compare against it
         * and return without touching the views.
         */
        var boundStoryId: Any? = null

    }

    /**
     * Sub View Holder class --- ShowViewHolder.
     */
    inner class ShowViewHolder(itemView: UserShowRowBinding) : RecyclerView.ViewHolder(itemView.root) {
        var showImage: ImageView = itemView.recomendedShowImage
        var showTitle: TextView = itemView.recomendedShowTitle
        var totalPlays: TextView = itemView.totalPlayRecomendedShow
        var episodeCount: TextView = itemView.episodeCount
        var creatorName: TextView = itemView.recomendedUserTitle
        /**
         * Percentage of the show's episodes in the user's history, hidden when it cannot be
         * computed.
         */
        var showProgress: ProgressBar = itemView.showProgress
        /**
         * Its tag stores the subscription state as "Subscribed" or "Subscribe".
         */
        var showSubscribeImage: ImageView = itemView.showUserSub
        var optionMenu: LinearLayout = itemView.optionMenuShow

    }

    /**
     * Sub View Holder class --- CommentViewHolder.
     */
    inner class CommentViewHolder(itemView: ReviewInUserProfileRowBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView.root) {
        val updateUserImage: CircularImageView = itemView.updateUserImage
        val updateUserName: TextView = itemView.updateUserName
        val followersPlays: TextView = itemView.followersPlays
        val ratedShowImage: ImageView = itemView.ratedShowImage
        val ratedShowTitle: TextView = itemView.ratedShowTitle
        val ratedShowCreatorName: TextView = itemView.ratedShowCreatorName
        val numberOfPlays: TextView = itemView.numberOfPlays
        val bookRatedRatingText: TextView = itemView.bookRatedRatingText
        val bookRatedRating: AppCompatRatingBar = itemView.bookRatedRating
        /**
         * Its tag stores "Subscribed" or "Subscribe" in the same way as the show rows' subscribe
         * icon.
         */
        val subscribedImage: ImageView = itemView.subscribedImage
        val commentLikeAnim: LottieAnimationView = itemView.commentLikeAnim
        val numOfLikes: TextView = itemView.numOfLikes
        val commentLiked: ImageView = itemView.commentLiked
        val commentDisliked: ImageView = itemView.commentDisliked
        val shareContainer: FrameLayout = itemView.shareContainer
        val commentContainer: FrameLayout = itemView.commentContainer
        val commentCount: TextView = itemView.commentCount
        /**
         * Refers to the same numOfLikes view as the field above.
         */
        val likeCountLabel: TextView = itemView.numOfLikes
        val shareCount: TextView = itemView.shareCount
        val postCreateTime: TextView = itemView.postCreateTime
    }

    /**
     * Connects the shared upload tracker's callbacks to one episode row. onProgress shows the
     * tracker's own progress value rather than its progress argument. The !! there relies on the
     * tracker existing, which bind checks before registering this listener.
     */
    class UploadProgressListener(private val holder: RecyclerView.ViewHolder,
                                 private val adapter: ShowStoryAdapter
    ) : StoryUploadManager.UploadListener {

        override fun onProgress(progress: Int) {
            (holder as EpisodeViewHolder).progressValue.text = adapter.uploadProgressTracker!!.progress.toString() + " %"
            holder.progressButton.visibility = View.VISIBLE
            holder.progressValue.visibility = View.VISIBLE
            holder.retryButton.visibility = View.GONE
        }

        /**
         * Swaps the spinner and percentage for the retry button, matching bind's state 1.
         */
        override fun onFailed() {
            (holder as EpisodeViewHolder).progressButton.visibility = View.GONE
            holder.progressValue.visibility = View.GONE
            holder.retryButton.visibility = View.VISIBLE
        }

        /**
         * Posts the same UploadFailedEvent that bind posts for states other than 0 and 1.
         */
        override fun onCompleted() {
            EventBus.getDefault().post(UploadFailedEvent())
        }

    }

    /**
     * Finishes a like started by onCommentLikeClick. The liked icon stays hidden until the
     * animation ends.
     */
    class CommentLikeAnimListener(private val holder: RecyclerView.ViewHolder,
                                  private val adapter: ShowStoryAdapter,
                                  private val position: Int
    ) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {}

        /**
         * Shows the liked icon, hides the animation, and rebinds the row at the bind-time position
         * so the like count and state are redrawn.
         */
        override fun onAnimationEnd(animation: Animator) {
            (holder as CommentViewHolder).commentDisliked.visibility = View.GONE
            holder.commentLiked.visibility = View.VISIBLE
            holder.commentLikeAnim.visibility = View.GONE
            adapter.notifyItemChanged(position)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}


    }

    /**
     * Click and menu handlers. Each takes the adapter as a parameter, and as companion members
     * they can read its private fields.
     */
    companion object {

        /**
         * The episode image is forwarded so a later share can build its image transition.
         */
        private fun openEpisodeMenu(adapter: ShowStoryAdapter, model: StoryModel, position: Int, holder: RecyclerView.ViewHolder, v: View?) {
            adapter.showStoryMenu(v!!, model, position, (holder as EpisodeViewHolder).episodeImage)
        }

        /**
         * The tag decides the request. "Subscribed" sends action 7 and then marks the row
         * unsubscribed. Anything else sends action 3 and then marks it subscribed. "Subscribe"
         * does not contain "Subscribed", so it falls to the subscribe path.
         */
        private fun onShowSubscribeClick(holder: RecyclerView.ViewHolder, adapter: ShowStoryAdapter, model: StoryModel, it: View?) {
            if ((holder as ShowViewHolder).showSubscribeImage.tag.toString().contains("Subscribed")) {
                adapter.postMusicViewModel.postStoryAction(model, 7, "library")!!.observe(adapter.context as LifecycleOwner) { subs -> markShowUnsubscribed(holder, adapter, subs) }
            } else {
                adapter.postMusicViewModel.postStoryAction(model, 3, "library")!!.observe(adapter.context as LifecycleOwner) { subs -> markShowSubscribed(holder, adapter, subs) }
            }
        }

        /**
         * The response value is ignored. Any emission resets the icon and tag to the unsubscribed
         * state.
         */
        private fun markShowUnsubscribed(holder: RecyclerView.ViewHolder, adapter: ShowStoryAdapter, subs: Any?) {
            (holder as ShowViewHolder).showSubscribeImage.tag = "Subscribe"
            holder.showSubscribeImage.visibility = View.VISIBLE
            holder.showSubscribeImage.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_add_to_library_white))
        }

        /**
         * Sets the subscribed icon and tag and gives haptic feedback through CommonLib.vibrate.
         */
        private fun markShowSubscribed(holder: RecyclerView.ViewHolder, adapter: ShowStoryAdapter, subs: Any?) {
            (holder as ShowViewHolder).showSubscribeImage.tag = "Subscribed"
            holder.showSubscribeImage.visibility = View.VISIBLE
            holder.showSubscribeImage.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey))
            CommonLib.vibrate(adapter.context)
        }

        /**
         * Opens the reviewer's reviews by posting the uid with the "reviews" label.
         */
        private fun onUserReviewsClick(model: UserModel, it: View?) {
            EventBus.getDefault().post(LabelledValueDetails(model.uid, null, "reviews"))
        }

        /**
         * Unlike show-row clicks, this posts with true and a fresh TopSourceModel, leaving the
         * adapter's shared one untouched.
         */
        private fun onRatedShowClick(model: StoryModel, it: View?) {
            EventBus.getDefault().post(ShowClickEvent(model, true, TopSourceModel()))
        }

        /**
         * An already-subscribed show is handed to the feed listener with the holder's current
         * position. Otherwise the adapter subscribes with action 3 and source "user_reviews". Both
         * paths set the application's refresh and reload flags.
         */
        private fun onRatedSubscribeClick(holder: RecyclerView.ViewHolder, adapter: ShowStoryAdapter, showModel: StoryModel, it: View?) {
            if ((holder as CommentViewHolder).subscribedImage.tag.toString().contains("Subscribed")) {
                adapter.updatesAdapterActionsListener.onStoryImageClick(holder.getAdapterPosition(), holder.subscribedImage, showModel)
            } else {
                adapter.exploreViewModel.postStoryAction(showModel, 3, "user_reviews")!!.observe(adapter.context as LifecycleOwner) { subs -> markSubscribedCallback(holder, adapter, subs) }
            }
            RadioLyApplication.instance.pendingRefresh = true
            RadioLyApplication.instance.pendingReload = true
        }

        /**
         * Runs on any emission of the subscribe request and ignores its value.
         */
        private fun markSubscribedCallback(holder: RecyclerView.ViewHolder, adapter: ShowStoryAdapter, subs: Any?) {
            (holder as CommentViewHolder).subscribedImage.tag = "Subscribed"
            holder.subscribedImage.visibility = View.VISIBLE
            holder.subscribedImage.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey))
            CommonLib.vibrate(adapter.context)
        }

        /**
         * Sharing happens only when the show has an id, but the "comment" report with code 2 is
         * posted either way.
         */
        private fun onCommentShowClick(model: StoryModel, adapter: ShowStoryAdapter, userActivityEntity: CommentModel, it: View?) {
            if (model.showId != null) ShareHelper.shareComment("", adapter.context as Activity, model.showId!!, userActivityEntity, "")
            adapter.exploreViewModel.postCommentReport(userActivityEntity, "comment", 2, null)

        }

        /**
         * Opens the replies page for this comment, passing its replies list and entity type.
         */
        private fun onCommentRepliesClick(model: StoryModel, userActivityEntity: CommentModel, it: View?) {
            EventBus.getDefault().post(OpenCommentRepliesPageEvent(model, userActivityEntity.replies,
                    false, userActivityEntity, userActivityEntity.entityType, ""))

        }

        /**
         * The count is decremented only while above zero, so 0 stays 0 and 3 becomes 2. The local
         * like record is deleted, action 8 is posted, the icons are reset immediately, and the row
         * is rebound.
         */
        private fun onCommentUnlikeClick(userActivityEntity: CommentModel, adapter: ShowStoryAdapter, holder: RecyclerView.ViewHolder, position: Int, view: View) {
            if (userActivityEntity.likesCount > 0) {
                userActivityEntity.likesCount -= 1
            }
            RadioLyApplication.instance.appComponent.deleteCommentLike(userActivityEntity.commentId, 1)
            adapter.exploreViewModel.postGenericAction(userActivityEntity.commentId, "post", 8, "").observe(adapter.context as LifecycleOwner) { commentUnliked -> onUnlikeResult(commentUnliked) }

            (holder as CommentViewHolder).commentLikeAnim.visibility = View.GONE
            holder.commentDisliked.visibility = View.VISIBLE
            holder.commentLiked.visibility = View.GONE

            // The rebind redraws the like label from the decremented count and re-reads the
            // now-deleted local like state.
            adapter.notifyItemChanged(position)
        }

        private fun onUnlikeResult(result: Any?) {
        }

        /**
         * Increments the count, saves a local like state, and posts action 1. It then hides the
         * unliked icon and plays the animation. The animation listener shows the liked icon and
         * rebinds when it ends.
         */
        private fun onCommentLikeClick(userActivityEntity: CommentModel, adapter: ShowStoryAdapter, holder: RecyclerView.ViewHolder, view: View) {
            userActivityEntity.likesCount = userActivityEntity.likesCount + 1
            adapter.userViewModel.saveAction(CommentLikeState(1, userActivityEntity.commentId))
            adapter.exploreViewModel.postGenericAction(userActivityEntity.commentId,
                    "post", 1, "").observe(adapter.context as LifecycleOwner) { commentLiked -> onLikeResult(commentLiked) }
            (holder as CommentViewHolder).commentDisliked.visibility = View.GONE
            holder.commentLikeAnim.visibility = View.VISIBLE
            holder.commentLikeAnim.playAnimation()
        }

        private fun onLikeResult(result: Any?) {
        }

        /**
         * Rows still uploading only show a toast. Otherwise the shared topSourceModel records a
         * story click at this position. When refreshConnectivity() returns true, only the clicked
         * story is queued at index 0. When it returns false, the whole storyList is queued
         * starting at the clicked position.
         */
        private fun onStoryClick(model: StoryModel, adapter: ShowStoryAdapter, position: Int, item: View) {
            if (model.isUploadInProgress) {
                CommonLib.showToast("Upload is in progress")
                return
            }

            adapter.topSourceModel.entityType = "story"
            adapter.topSourceModel.entityPosition = position.toString()
            val storyList = ArrayList<StoryModel>()
            storyList.add(model)
            if (NetworkStatus.from(RadioLyApplication.instance).refreshConnectivity()) {
                adapter.postMusicViewModel.postTopSourceList(storyList, 0, adapter.topSourceModel)
            } else {
                adapter.postMusicViewModel.postTopSourceList(adapter.storyList, position, adapter.topSourceModel)
            }

        }

        /**
         * Restarts the shared upload, and does nothing when no tracker exists.
         */
        private fun onUploadRetryClick(adapter: ShowStoryAdapter, it: View?) {
            val tracker = adapter.uploadProgressTracker
            tracker?.start()
        }

        /**
         * Only the delete item is acted on. Every path returns true, so the menu click is reported
         * as handled.
         */
        private fun onShowMenuItemClick(adapter: ShowStoryAdapter, storyModel: StoryModel, position: Int, m: MenuItem): Boolean {
            if (m.itemId == R.id.item_delete_show) {
                val context: Context? = adapter.context
                if (context != null) {
                    // Not cancelable, so the dialog closes only through Cancel or Delete.
                    val builder = AlertDialog.Builder(context)
                    builder
                            .setCancelable(false)
                            .setMessage("Do you really want to delete this show?")
                            .setNegativeButton(
                                    "Cancel"
                            ) { dialog: DialogInterface, which: Int -> cancelShowDelete(dialog, which) }
                            .setPositiveButton(
                                    "Delete"
                            ) { dialog: DialogInterface, which: Int -> deleteShow(adapter, storyModel, position, dialog, which) }

                    val alert: Dialog = builder.create()
                    alert.show()
                }
            }
            return true
        }

        private fun cancelShowDelete(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

        /**
         * Requests deletion with a PostShowDeleteModel, or with null when the show has no id. It
         * then removes the row at the position captured when the menu was opened and refreshes the
         * whole list.
         */
        private fun deleteShow(adapter: ShowStoryAdapter, storyModel: StoryModel, position: Int, dialog: DialogInterface?, which: Int) {
            adapter.uploadViewModel.deleteShow(storyModel.showId?.let { PostShowDeleteModel(true, it) })
            adapter.showList?.removeAt(position)
            adapter.notifyDataSetChanged()
        }

        /**
         * Handles three items: share posts a StoryImageTransition, delete asks for confirmation,
         * and analytics posts StoryAnalyticsEvent. Every path returns true.
         */
        private fun onStoryMenuItemClick(model: StoryModel, imageView: ImageView, adapter: ShowStoryAdapter, position: Int, m: MenuItem): Boolean {

            if (m.itemId == R.id.item_share_story) {
                val sb = StoryImageTransition(model, imageView)
                // The transition event is posted with isSelected set to true.
                sb.isSelected = true
                EventBus.getDefault().post(sb)
            } else if (m.itemId == R.id.item_delete_story) {
                val context: Context? = adapter.context
                if (context != null) {
                    val builder = AlertDialog.Builder(context)
                    builder
                            .setCancelable(false)
                            .setMessage("Do you really want to delete this audio?")
                            .setNegativeButton(
                                    "Cancel"
                            ) { dialog: DialogInterface, which: Int -> cancelStoryDelete(dialog, which) }
                            .setPositiveButton(
                                    "Delete"
                            ) { dialog: DialogInterface, which: Int ->
                                deleteStory(
                                        adapter,
                                        model,
                                        position,
                                        dialog,
                                        which
                                )
                            }

                    val alert: Dialog = builder.create()
                    alert.show()
                }
            } else if (m.itemId == R.id.item_anal) {
                EventBus.getDefault().post(StoryAnalyticsEvent(model))
            }
            return true
        }

        private fun cancelStoryDelete(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

        /**
         * Deletes through the view model, then removes the row at the bind-time position and
         * redraws the whole list.
         */
        private fun deleteStory(adapter: ShowStoryAdapter, model: StoryModel, position: Int, dialog: DialogInterface?, which: Int) {
            adapter.postMusicViewModel.deleteStory(model)
            adapter.storyList?.removeAt(position)
            adapter.notifyDataSetChanged()
        }


    }

}
