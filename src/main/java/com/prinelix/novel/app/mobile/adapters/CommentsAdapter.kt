/*
 * Binds a list of comments to RecyclerView rows and handles the actions a reader can take on each
 * row: like, super like, follow the commenter, reply, open the profile, and edit, pin, delete or
 * report through a popup menu. The adapter serves three row types: comment rows, a single
 * empty-state row shown when the list is empty, and an optional loader row at the end that
 * setLoaderVisible controls. Taps on a comment row go to handlers in the companion object, which
 * receive the adapter explicitly. These handlers change the shared comments list and the
 * CommentModel objects in place, post changes through the two view models, and then rebind rows.
 * Like state comes from the app component's observable store, not from likesCount, and every
 * handler that observes a LiveData casts context to LifecycleOwner.
 */
package com.prinelix.novel.app.mobile.adapters

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinelix.novel.R
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.AuthorActionTypes
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.comments.model.UserActionOnCommentBody
import com.prinelix.novel.app.helpers.ShowClickableSpan
import com.prinelix.novel.app.helpers.UserClickableSpan
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserDetail
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UidChecker
import com.prinelix.novel.model.ActionOn
import com.prinelix.novel.model.BookModel
import app.share.AudioRecorderPlayer
import app.share.ImageLoader
import app.share.RoundedOutlineProvider
import app.share.hide
import app.share.isNotNull
import app.share.show
import app.model2.CommentLikeState
import app.databinding.CommentMadeLayoutNewBinding
import app.databinding.LoaderLayoutBinding
import app.databinding.RepliesEmptyCtaBinding
import app.events.CommentModelHolder
import app.events.OpenReviewOptionsEvent
import app.events.LabelledValueDetails
import app.events.ReportCommentEvent
import app.events.ReviewsRefreshedEvent
import app.events.ReplyScreenEvent
import org.greenrobot.eventbus.EventBus
import app.payment.ui.CommentLikesFragment
import app.util.NetworkStatus
import app.util.NumberUtils
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Owns a mutable comments list that handlers and the popup menu change in place before notifying.
 * Each write to the server is routed by what the adapter was built for: a story (by entity type),
 * a book, or otherwise a post identified by entityId.
 */
class CommentsAdapter(
    private val context: Context,
    comments: ArrayList<CommentModel>?,
    private val story: StoryModel?,
    private val userViewModel: SearchViewModel,
    private val replyActionListener: ReplyActionListener?,
    private val loadMoreListener: LoadMoreListener? = null,
    private val exploreViewModel: ExploreViewModel,
    private val commentEntityType: String,
    private var isFooterHidden: Boolean,
    private var source: String,
    val entityId: String?,
    private val showDivider: Boolean = true,
    private val book: BookModel? = null,
    private val userDetails: Map<String, UserDetail>? = null,
    private val defaultFollowState: Boolean? = false,
    private val countListener: CountUpdateListener? = null,
    private val sourceTag: String? = "reviews"
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The constructor argument must be non-null, because `!!` throws at construction time if it is
     * null. Removals and reinsertions elsewhere act on this same list object.
     */
    var comments: ArrayList<CommentModel> = comments!!

    companion object {
        /**
         * Computed once when the class loads. These are the horizontal and vertical padding of the
         * highlighted user name shown when the commenter is the story's creator.
         */
        private val PADDING_HORIZONTAL_PX = CommonLib.dpToPx(10f).toInt()
        private val PADDING_VERTICAL_PX = CommonLib.dpToPx(4f).toInt()

        /**
         * Maps each uid in superLikedBy to a user name through the adapter's userDetails map and
         * shows the names in a bottom sheet. The sheet is shown only when context is an
         * AppCompatActivity, because it needs that activity's supportFragmentManager; in any other
         * context the tap does nothing.
         */
        private fun onSuperLikeListClicked(adapter: CommentsAdapter, comment: CommentModel, view: View) {
            val likedByNames = ArrayList<String>()
            comment.superLikedBy?.forEach {
                likedByNames.add(adapter.userDetails?.get(it)?.userName.toString())
            }
            val sheet = CommentLikesFragment(likedByNames)
            val context = adapter.context
            if (context is AppCompatActivity) {
                sheet.show(context.supportFragmentManager, "super_like_sheet")
            }
        }

        /**
         * The follow state is read from the tag that onBindViewHolder last set on replyButton, not
         * from userModel.isFollowed. On each emission of the returned LiveData, the handler flips
         * isFollowed, rebinds the row at its current adapter position, and tracks the follow or
         * unfollow event.
         */
        private fun onFollowClicked(
            holder: CommentViewHolder,
            adapter: CommentsAdapter,
            userModel: UserModel,
            view: View
        ) {
            // The tag is either "Subscribed" or "Subscribe". Only the first contains "Subscribed",
            // so a followed user goes to action 7 and every other user goes to action 3.
            if (holder.binding.replyButton.tag.toString().contains("Subscribed")) {
                adapter.exploreViewModel.postUserAction(userModel, "user", 7)
                    .observe(adapter.context as LifecycleOwner) {
                        userModel.isFollowed = false
                        adapter.notifyItemChanged(holder.adapterPosition)
                        adapter.exploreViewModel.fireBaseEventUseCase.trackUserUnfollowed("reviews")
                    }
            } else {
                adapter.exploreViewModel.postUserAction(userModel, "user", 3)
                    .observe(adapter.context as LifecycleOwner) {
                        userModel.isFollowed = true
                        adapter.notifyItemChanged(holder.adapterPosition)
                        adapter.exploreViewModel.fireBaseEventUseCase.trackUserFollowed("reviews")
                    }
            }
            // This runs right after the request is started, so it fires whether or not the follow
            // change has been observed yet.
            adapter.trackBookCommentsView()
        }

        // removes the user's like (and super like, if any) from the comment
        private fun onLikeClicked(
            comment: CommentModel,
            adapter: CommentsAdapter,
            holder: CommentViewHolder,
            position: Int,
            view: View
        ) {
            // The count never drops below zero. For example, a count of 0 stays 0, while a count
            // of 3 becomes 2.
            if (comment.likesCount > 0) {
                comment.likesCount = comment.likesCount - 1
            }
            // Clears the stored like state for this comment. The observer attached in
            // onBindViewHolder then switches the row back to likeIcon.
            RadioLyApplication.instance.appComponent.deleteCommentLike(comment.commentId, 1)
            val story = adapter.story
            // Action 8 goes to the first matching target: a story of type "show" uses showId, a
            // story of type "story" uses storyId, a book uses bookId plus getActionOnType, and
            // anything else is sent as a "post" on entityId. A story with any other entity type
            // posts nothing.
            if (story != null) {
                if (story.entityType == "show") {
                    adapter.exploreViewModel.postComment(comment, "comment", 8, adapter.story?.showId, null)
                        .observe(adapter.context as LifecycleOwner) { }
                } else if (story.entityType == "story") {
                    adapter.exploreViewModel.postComment(comment, "comment", 8, adapter.story?.storyId, null)
                        .observe(adapter.context as LifecycleOwner) { }
                }
            } else if (adapter.book.isNotNull()) {
                adapter.exploreViewModel.postComment(
                    comment, "comment", 8, adapter.book?.bookId, adapter.getActionOnType()
                ).observe(adapter.context as LifecycleOwner) { }
            } else {
                adapter.exploreViewModel.postComment(comment, "post", 8, adapter.entityId, null)
                    .observe(adapter.context as LifecycleOwner) { }
            }
            // replyIcon is the view shown while liked and likeIcon is the view shown while not
            // liked, so hiding replyIcon here shows the unliked state right away.
            holder.binding.likeAnimation.visibility = View.GONE
            holder.binding.likeIcon.visibility = View.VISIBLE
            holder.binding.replyIcon.visibility = View.GONE
            adapter.refreshItem(position)
            // The super like is removed only if the current user's uid is in superLikedBy. The
            // same object is removed and reinserted at its old index, so the list order does not
            // change, and a clone is submitted so that the view model does not share the adapter's
            // instance.
            if (!comment.superLikedBy.isNullOrEmpty()) {
                if (comment.superLikedBy?.contains(CommonLib.getUserId()) == true) {
                    val index = adapter.comments.indexOf(comment)
                    if (index != -1) {
                        adapter.comments.remove(comment)
                        if (comment.superLikedBy == null) {
                            comment.superLikedBy = ArrayList()
                        }
                        comment.superLikedBy?.remove(CommonLib.getUserId())
                        comment.setSuperLiked(false)
                        adapter.comments.add(index, comment)
                        adapter.notifyDataSetChanged()
                        adapter.userViewModel.submitComment(comment.clone() as CommentModel)
                    }
                }
            }
        }

        // likes the comment and, for a known user who has not super liked it yet, super likes it
        private fun onSuperLikeClicked(
            comment: CommentModel,
            adapter: CommentsAdapter,
            holder: CommentViewHolder,
            view: View
        ) {
            // Counts the like locally and saves action state 1. The like observer reacts to that
            // state and shows replyIcon, and SuperLikeAnimationListener does the same when the
            // animation ends.
            comment.likesCount = comment.likesCount + 1
            adapter.userViewModel.saveAction(CommentLikeState(1, comment.commentId))
            holder.binding.likeIcon.visibility = View.GONE
            holder.binding.likeAnimation.visibility = View.VISIBLE
            holder.binding.likeAnimation.playAnimation()
            // A super like is added only when userDetails has an entry for the current user and
            // that user is not already in superLikedBy. Tapping again therefore adds the like but
            // does not add a second super like.
            if (adapter.userDetails?.get(CommonLib.getUserId()) != null &&
                (comment.superLikedBy == null || comment.superLikedBy?.contains(CommonLib.getUserId()) == false)
            ) {
                // The index is found by commentId rather than object identity. The updated comment
                // is put back at that index after the uid is added.
                val index = adapter.comments.indexOfFirst { comment.commentId == it.commentId }
                if (index != -1) {
                    adapter.comments.remove(comment)
                    if (comment.superLikedBy == null) {
                        comment.superLikedBy = ArrayList()
                    }
                    comment.superLikedBy?.add(CommonLib.getUserId())
                    comment.setSuperLiked(true)
                    adapter.userViewModel.fireBaseEventUseCase.trackCommentAction(comment, "superlike")
                    adapter.comments.add(index, comment)
                    adapter.userViewModel.submitComment(comment.clone() as CommentModel)
                    adapter.notifyDataSetChanged()
                }
            }
            // The routing matches onLikeClicked but uses action 1. The early returns make sure
            // only one target is posted to. A story whose type is neither "show" nor "story"
            // returns without posting anything.
            val story = adapter.story
            if (story != null) {
                if (story.entityType == "show") {
                    adapter.exploreViewModel.postComment(comment, "comment", 1, story.showId, null)
                        .observe(adapter.context as LifecycleOwner) { }
                    return
                }
                if (adapter.story?.entityType == "story") {
                    adapter.exploreViewModel.postComment(comment, "comment", 1, story.storyId, null)
                        .observe(adapter.context as LifecycleOwner) { }
                }
                return
            }
            if (adapter.book.isNotNull()) {
                adapter.exploreViewModel.postComment(
                    comment, "comment", 1, adapter.book?.bookId, adapter.getActionOnType()
                ).observe(adapter.context as LifecycleOwner) { }
                return
            }
            adapter.exploreViewModel.postComment(comment, "post", 1, adapter.entityId, null)
                .observe(adapter.context as LifecycleOwner) { }
        }

        /**
         * Does nothing when the tapped commenter is the current user. Otherwise it posts
         * ReplyScreenEvent(false) before the profile-details event, so subscribers receive them in
         * that order.
         */
        private fun onCreatorProfileClicked(comment: CommentModel, adapter: CommentsAdapter, view: View) {
            if (!CommonLib.isCurrentUser(comment.commentCreatorUid)) {
                EventBus.getDefault().post(ReplyScreenEvent(false))
                EventBus.getDefault().post(
                    LabelledValueDetails(comment.commentCreatorUid, comment.bookId, adapter.sourceTag)
                )
            }
        }

        /**
         * Hands the comment and the adapter's context objects to the listener, leaving
         * showKeyboard at its default of false. If the listener is null, nothing happens.
         */
        private fun onReplyClicked(adapter: CommentsAdapter, comment: CommentModel, view: View) {
            adapter.replyActionListener?.onReplyActionClicked(
                comment,
                adapter.story,
                adapter.book,
                adapter.commentEntityType,
                adapter.entityId
            )
        }

        /**
         * The third argument of OpenReviewOptionsEvent is true when the current user created the
         * comment, is its author, or is privileged, and false otherwise. In each case the options
         * sheet event is used only when entityId is empty and the footer is hidden; otherwise the
         * inline popup menu opens.
         */
        private fun onMoreClicked(
            comment: CommentModel,
            adapter: CommentsAdapter,
            holder: CommentViewHolder,
            position: Int,
            view: View
        ) {
            // A null commentCreatorUid skips this branch without calling isCurrentUser, and the
            // authorId branch is checked next.
            if (comment.commentCreatorUid != null &&
                (CommonLib.isCurrentUser(comment.commentCreatorUid) || UidChecker.isPrivileged())
            ) {
                if (TextUtils.isEmpty(adapter.entityId) && adapter.isFooterHidden) {
                    EventBus.getDefault().post(
                        OpenReviewOptionsEvent(comment, adapter.story, true, adapter.entityId, adapter.book)
                    )
                    return
                }
                adapter.showPopupMenu(holder.binding.popupMenu, comment, position)
                return
            }
            if (comment.authorId != null &&
                (CommonLib.isCurrentUser(comment.authorId) || UidChecker.isPrivileged())
            ) {
                if (TextUtils.isEmpty(adapter.entityId) && adapter.isFooterHidden) {
                    EventBus.getDefault().post(
                        OpenReviewOptionsEvent(comment, adapter.story, true, adapter.entityId, adapter.book)
                    )
                    return
                }
                adapter.showPopupMenu(holder.binding.popupMenu, comment, position)
                return
            }
            // Other users' comments: for example, a non-privileged reader on a review screen with
            // no entityId and a hidden footer gets the sheet event with false.
            if (TextUtils.isEmpty(adapter.entityId) && adapter.isFooterHidden) {
                EventBus.getDefault().post(
                    OpenReviewOptionsEvent(comment, adapter.story, false, adapter.entityId, adapter.book)
                )
                return
            }
            adapter.showPopupMenu(holder.binding.popupMenu, comment, position)
        }

        /**
         * Called from the empty-state row. Passes null as the comment to the load-more listener.
         */
        private fun onLoadMoreClicked(adapter: CommentsAdapter, view: View) {
            adapter.loadMoreListener?.onLoadMore(null)
        }
    }

    /**
     * Only "feed_src" and "folio_src" map to an ActionOn value. Every other source yields null,
     * which is passed on as the action target in book requests.
     */
    fun getActionOnType(): String? {
        return when (source) {
            "feed_src" -> ActionOn.Book.value
            "folio_src" -> ActionOn.Chapter.value
            else -> null
        }
    }

    /**
     * Adds one trailing row when true. Change it only through setLoaderVisible so that the insert
     * or remove notification matches the count.
     */
    private var hasLoader = false
    /**
     * 30 is the empty-state row, 0 the loader and 1 a comment. An empty list with the loader on
     * still reports 30, because its single row matches the first case.
     */
    override fun getItemViewType(position: Int): Int = when {
        itemCount == 1 && comments.isEmpty() -> 30
        position == itemCount - 1 && hasLoader -> 0
        else -> 1
    }


    /**
     * Parses as size plus (1 if hasLoader, else 1 only when the list is empty, else 0). For
     * example, 3 comments with the loader give 4, 3 without it give 3, and 0 comments without it
     * give 1, which is the empty-state row.
     */
    override fun getItemCount(): Int {
        return comments.size + if (hasLoader) 1 else 0.coerceAtLeast(1).takeIf { comments.isEmpty() } ?: 0
    }

    /**
     * Invoked from the reply action on a comment row. showKeyboard defaults to false, and this
     * adapter never passes it.
     */
    interface ReplyActionListener {
        fun onReplyActionClicked(
            comment: CommentModel,
            story: StoryModel?,
            book: BookModel?,
            commentEntityType: String?,
            entityId: String?,
            showKeyboard:Boolean = false
        )
    }

    /**
     * The comment argument is null when the call comes from the empty-state button.
     */
    interface LoadMoreListener {
        fun onLoadMore(comment: CommentModel?)
    }

    /**
     * Called with its default of false after a comment is deleted from the popup menu.
     */
    interface CountUpdateListener {
        fun onCountUpdate(triggerAutoTab: Boolean = false)
    }

    /**
     * Rebinds one row. The companion handlers and the animation listener use this because
     * notifyItemChanged can't be called from outside the adapter.
     */
    private fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }
    

    /**
     * Keeps the LiveData and observer from its last bind so the next bind can detach them before
     * attaching new ones.
     */
    inner class CommentViewHolder(val binding: CommentMadeLayoutNewBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Both are null until the first bind. After that, they always hold the pair that is
         * currently registered.
         */
        var likeLiveData: LiveData<CommentLikeState>? = null
        var likeObserver: Observer<CommentLikeState?>? = null
    }
    inner class RepliesViewHolder(val binding: RepliesEmptyCtaBinding) : RecyclerView.ViewHolder(binding.root)
    inner class LoaderViewHolder(private val loaderBinding: LoaderLayoutBinding) : RecyclerView.ViewHolder(loaderBinding.root)
    
    /**
     * The book id is null when the adapter was not built for a book.
     */
    private fun trackBookCommentsView() {
        exploreViewModel.fireBaseEventUseCase.trackBookCommentsView(
            source = sourceTag,
            bookId = book?.bookId
        )
    }
    

    /**
     * The order matters: hasLoader is set first, so itemCount already includes or excludes the
     * loader. With 5 comments, turning the loader on inserts at 5 (count 6 minus 1), and turning
     * it off removes at 5 (the new count).
     */
    fun setLoaderVisible(value: Boolean) {
        this.hasLoader = value
        if (value) notifyItemInserted(itemCount - 1)
        else notifyItemRemoved(itemCount)
    }

    /**
     * Inflates the full menu, removes the items the current user may not use, and handles the
     * selected item. Deleting and pinning change the local list at once, while edit and report are
     * passed on as EventBus events.
     */
    fun showPopupMenu(view: View, commentModel: CommentModel, position: Int) {
        val popupMenu = PopupMenu(context, view).apply {
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.item_delete_story -> {
                        AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setMessage("Are you sure you want to delete this comment ?")
                            .setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }
                            .setPositiveButton("Delete") { dialog, which ->
                                if (!NetworkStatus.from(RadioLyApplication.instance).refreshConnectivity()) {
                                    // When refreshConnectivity reports no connection, the handler
                                    // shows a snackbar on the anchor view and returns, so neither
                                    // the server nor the local list is changed.
                                    CommonLib.showSnackbar(
                                        view,
                                        "जरा अपना इंटरनेट कनेक्शन चला दो!"
                                    )
                                    return@setPositiveButton
                                }
                                // The server delete is requested before the local removal. The
                                // list is then redrawn and the count listener is told.
                                userViewModel.deleteComment(commentModel)
                                comments.remove(commentModel)
                                notifyDataSetChanged()
                                countListener?.onCountUpdate()
                            }
                            .create().show()
                    }

                    R.id.pin_comment -> {
                        // The clone carries the pin or unpin action type chosen from the current
                        // isPinned value, so the original object is not given the request body.
                        val comment = commentModel.clone()
                        comment.userActionOnCommentBody = UserActionOnCommentBody(
                            actionType = if (comment.isPinned) AuthorActionTypes.AUTHOR_UNPIN_COMMENT.type else AuthorActionTypes.AUTHOR_PIN_COMMENT.type,
                            userId = CommonLib.getUserId() ?: ""
                        )
                        userViewModel.submitComment(comment)
                        EventBus.getDefault().post(ReviewsRefreshedEvent(true))
                        // After submitting, the current user is removed from the original's
                        // pinnedBy and the object is reinserted at its old position. If it is no
                        // longer in the list, only the redraw happens.
                        val currentPosition = comments.indexOf(commentModel)
                        if (currentPosition != -1) {
                            commentModel.pinnedBy.remove(CommonLib.getUserId())
                            comments.remove(commentModel)
                            comments.add(currentPosition, commentModel)
                        }
                        notifyDataSetChanged()
                    }
                    R.id.edit_comment -> {
                        // This sets the app-wide isNewComment before posting the event; other code
                        // reading AppSettings will see the change.
                        AppSettings.isNewComment = false
                        EventBus.getDefault().post(CommentModelHolder(commentModel))
                        Unit
                    }
                    // position is the value captured when the row was bound, not recomputed at tap
                    // time.
                    R.id.item_report_comment -> EventBus.getDefault().post(
                        ReportCommentEvent(
                            source,
                            commentModel,
                            position,
                            "This comment is reported and will be removed if it violates our policy guidelines"
                        )
                    )
                    else -> Unit
                }
                // Returning true marks every menu click as handled, including ids the when does
                // not match.
                true
            }
        }.also { it.inflate(R.menu.story_item_men) }

        val menu = popupMenu.menu
        // Share is always removed from this menu, whatever the user or comment.
        menu.removeItem(R.id.item_share_story)
        // Pin is removed here only when the flag is exactly false. A null launchConfig leaves it
        // for the check further down.
        if (AnalyticsConfig.launchConfig?.isCommentsUXRevamped == false) {
            menu.removeItem(R.id.pin_comment)
        }

        // Delete stays only if the current user matches creatorId or commentCreatorUid, or is
        // privileged, and it is removed again when the user is not logged in.
        if (commentModel.creatorId != CommonLib.getUserId()
            && !UidChecker.isPrivileged()
            && commentModel.commentCreatorUid != CommonLib.getUserId()
        ) {
            menu.removeItem(R.id.item_delete_story)
        }
        if (!CommonLib.isLoggedIn()) {
            menu.removeItem(R.id.item_delete_story)
        }
        // Report and edit are mutually exclusive: your own comment gets edit but not report, and
        // anyone else's gets report but not edit.
        if (commentModel.commentCreatorUid == CommonLib.getUserId()) {
            menu.removeItem(R.id.item_report_comment)
        }
        if (commentModel.commentCreatorUid != CommonLib.getUserId()) {
            menu.removeItem(R.id.edit_comment)
        }
        val pinComment = menu.findItem(R.id.pin_comment)
        // Pin stays only when the revamp flag is true and the current user is the comment's
        // author, and its title follows isPinned. For example, a logged-in, non-privileged reader
        // on someone else's comment keeps only report among these items.
        if ((AnalyticsConfig.launchConfig?.isCommentsUXRevamped == true ||
                    false) && commentModel.authorId == CommonLib.getUserId()
        ) {
            if (commentModel.isPinned) pinComment.title =
                "Unpin Comment" else pinComment.title = "Pin Comment"
        } else menu.removeItem(R.id.pin_comment)
        popupMenu.show()
    }


    /**
     * Holders are reused, so each branch below sets both the shown and the hidden state of the
     * views it controls. Click listeners capture the bind-time position and comment.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentViewHolder) {
            // Only hides the footer. A recycled holder keeps whatever visibility it had before
            // when the flag is false.
            if (isFooterHidden) {
                holder.binding.viewAllComments.visibility = View.GONE
            }
            if (showDivider) {
                holder.binding.sep.visibility = View.VISIBLE
            } else {
                holder.binding.sep.visibility = View.GONE
            }
            // A loader row comes after the comments, so the position maps straight to the list.
            val comment: CommentModel? = comments[holder.adapterPosition]


            // An empty or null name falls back to a fixed placeholder name.
            val userName = comment?.userName
            holder.binding.userName.text =
                if (TextUtils.isEmpty(userName)) "Inkwell User" else userName

            holder.binding.creationTime.text = comment?.creationTime
            // The comment must be non-null here, because `!!` throws otherwise.
            val userModel = comment!!.userModel

            // Case-insensitive type check, so "pugc" and "PUGC" both get the alternate button
            // background. Both backgrounds may be replaced further down by the follow-state
            // drawable.
            if (userModel != null && userModel.type.equals("PUGC", ignoreCase = true)) {
                holder.binding.replyButton.background = context.resources.getDrawable(
                    R.drawable.follow_btn_pugc_small,
                    null
                )
            } else {
                holder.binding.replyButton.background = context.resources.getDrawable(
                    R.drawable.follow_btn_bg_small,
                    null
                )
            }

            if (userModel?.isVerified == true) {
                holder.binding.verifiedUser.show()
            } else {
                holder.binding.verifiedUser.hide()
            }

            // The badge is hidden first and then shown for a user with badges, using the first
            // one. Otherwise it is shown for a VIP with the fixed VIP drawable.
            holder.binding.userBadge.hide()
            if (userModel != null && !userModel.userBadges.isNullOrEmpty()) {
                holder.binding.userBadge.show()
                ImageLoader.loadSized(context, holder.binding.userBadge, userModel.userBadges[0].badgeIcon, 0, 0)
            } else if (userModel != null && userModel.isVip) {
                holder.binding.userBadge.show()
                holder.binding.userBadge.setImageDrawable(context.resources.getDrawable(R.drawable.vip_badge, null))
            }

            // Shows the avatars of the first one or two repliers from userDetails. An avatar stays
            // hidden when its replier has no entry or an empty imageURL.
            if (comment.replied_by != null && comment.replied_by.isNotEmpty()) {

                if (comment.replied_by.size == 1) {
                    val imageURL = userDetails?.get(comment.replied_by[0])?.imageURL ?: ""
                    if (imageURL.isNotEmpty()) {
                        holder.binding.actionDot.show()
                        holder.binding.authorCommented.show()

                        Glide.with(context).load(imageURL).into(holder.binding.authorCommented)
                    }
                } else if (comment.replied_by.size == 2) {
                    val imageURL1 = userDetails?.get(comment.replied_by[0])?.imageURL ?: ""
                    if (imageURL1.isNotEmpty()) {
                        holder.binding.actionDot.show()
                        holder.binding.authorCommented.show()

                        Glide.with(context).load(imageURL1).into(holder.binding.authorCommented)
                    }
                    val imageURL2 = userDetails?.get(comment.replied_by[1])?.imageURL ?: ""
                    if (imageURL2.isNotEmpty()) {
                        holder.binding.authorCommented2.show()

                        Glide.with(context).load(imageURL2).into(holder.binding.authorCommented2)
                    }
                }
            } else {
                holder.binding.authorCommented2.hide()
                holder.binding.authorCommented.hide()
            }

            // The image is loaded after the GIF into the same view, so when both URLs are set the
            // image is the one shown. The container is hidden only when both are empty.
            if (comment.gifUrl != null && comment.gifUrl.length != 0) {
                holder.binding.imageContainer.show()


                Glide.with(context).load(comment.gifUrl).into(holder.binding.imageGifView)
            } else {
                holder.binding.imageContainer.hide()
            }

            if (comment.imageUrl != null && comment.imageUrl.length != 0) {
                holder.binding.imageContainer.show()


                Glide.with(context).load(comment.imageUrl).into(holder.binding.imageGifView)
            } else if (comment.gifUrl == null || comment.gifUrl.length == 0) {
                holder.binding.imageContainer.hide()
            }

            // One player is created per bind. Each play tap replaces it with a fresh player for
            // the same URL, so a pause acts on the player the last tap started.
            if (comment.voiceMessageUrl != null && comment.voiceMessageUrl.length != 0) {
                holder.binding.audioContainer.show()

                Glide.with(context).load(comment.userImage).into(holder.binding.userImageAudio)
                var player2 = AudioRecorderPlayer(comment.voiceMessageUrl)
                holder.binding.playAudioResponse.setOnClickListener {
                    if (player2.isPlaying) {
                        try {
                            player2.pause()
                            holder.binding.playAudioResponse.setImageDrawable(context.resources.getDrawable(R.drawable.play_alt))
                        } catch (ignored: Exception) {
                        }
                    } else {
                        player2 = AudioRecorderPlayer(comment.getVoiceMessageUrl())
                        try {
                            holder.binding.playAudioResponse.setImageDrawable(context.resources.getDrawable(R.drawable.pause_alt))
                            // The completion callback clears isPlaying and restores the play icon,
                            // so the next tap starts playback again instead of pausing. Exceptions
                            // from pausing or playing are swallowed and leave the icon as last
                            // set.
                            player2.play(comment.getVoiceMessageUrl()) {
                                player2.isPlaying = false
                                holder.binding.playAudioResponse.setImageDrawable(context.resources.getDrawable(R.drawable.play_alt))
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }
            } else {
                holder.binding.audioContainer.hide()
            }

            // The super-like strip appears only when at least one uid is listed. Tapping it opens
            // the name sheet.
            if (comment.superLikedBy != null && comment.superLikedBy.isNotEmpty()) {
                holder.binding.superLikeView.show()
                holder.binding.superLikeView.setOnClickListener {
                    onSuperLikeListClicked(this, comment, it)
                }
            } else {
                holder.binding.superLikeView.hide()
            }


            //pinned by label
            if (comment.isPinned) {
                // The label text is set only for one or two pinners. An empty pinnedBy hides the
                // label even though the comment is marked pinned.
                holder.binding.pinView.show()
                val mutableSet = mutableListOf<String>()
                if (comment.pinnedBy.isNullOrEmpty()) {
                    holder.binding.pinView.hide()
                }
                comment.pinnedBy.forEach {
                    mutableSet.add(userDetails?.get(it)?.userName.toString())
                }

                if (mutableSet.size == 1) {
                    holder.binding.pinView.text = "Pinned by " + mutableSet[0]
                } else if (mutableSet.size == 2) {
                    holder.binding.pinView.text =
                        "Pinned by " + mutableSet[0] + " and " + mutableSet[1]
                }
            }else{
                holder.binding.pinView.hide()
            }

            // A null user model hides both the stats line and the follow button.
            if (userModel != null) {
                // A user with an empty type is treated as a reader and shown book and follower
                // counts. Any other type is shown plays and followers.
                val isConsumptionUser: Boolean =
                    TextUtils.isEmpty(userModel.type)
                if (isConsumptionUser) {
                    holder.binding.followersPlays.visibility = View.VISIBLE
                    // A word is singular only for a count of exactly 1; null counts as 0 and gets
                    // the plural. For example, libraryCount 1 with subscriberCount null gives the
                    // words "Book" and "Followers".
                    val bookText =
                        if (NumberUtils.orZero(userModel.userStats?.libraryCount) == 1L) "Book" else "Books"
                    val followerText =
                        if (NumberUtils.orZero(userModel.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                    val booksCount =
                        CommonLib.formatCount(
                            NumberUtils.orZero(
                                userModel.userStats?.libraryCount
                            )
                        )
                    val followerCount =
                        CommonLib.formatCount(
                            NumberUtils.orZero(
                                userModel.userStats?.subscriberCount
                            )
                        )
                    holder.binding.followersPlays.text = "$booksCount $bookText ,$followerCount $followerText"
                } else {
                    val followerText =
                        if (NumberUtils.orZero(userModel.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                    holder.binding.followersPlays.visibility = View.VISIBLE
                    val playCount =
                        CommonLib.formatCount(
                            NumberUtils.orZero(
                                userModel.userStats?.totalPlays
                            )
                        )
                    val followerCount =
                        CommonLib.formatCount(
                            NumberUtils.orZero(
                                userModel.userStats?.subscriberCount
                            )
                        )
                    holder.binding.followersPlays.text =
                        "$playCount Plays, $followerCount $followerText"
                }
                holder.binding.replyButton.outlineProvider =
                    RoundedOutlineProvider(17)
                holder.binding.replyButton.clipToOutline = true
                // The button is hidden on the current user's own comments. The click listener
                // below is still set in that case.
                if (!CommonLib.isCurrentUser(userModel.uid)) {
                    if (userModel.isFollowed) {
                        holder.binding.replyButton.visibility = View.VISIBLE
                        holder.binding.replyButton.text = ""
                        // This tag is what onFollowClicked reads to choose between follow and
                        // unfollow. The followed state also shrinks the button to a 20 dp square
                        // icon, while the unfollowed state is 80 by 25 dp with text.
                        holder.binding.replyButton.tag =
                            "Subscribed"
                        holder.binding.replyButton.background =
                            context.resources.getDrawable(R.drawable.user_following)
                        val params = holder.binding.replyButton.layoutParams
                        params.width = CommonLib.dpToPx(20f).toInt()
                        params.height = CommonLib.dpToPx(20f).toInt()
                        holder.binding.replyButton.layoutParams = params
                    } else {
                        holder.binding.replyButton.visibility = View.VISIBLE
                        holder.binding.replyButton.text = "Follow"
                        holder.binding.replyButton.tag =
                            "Subscribe"
                        holder.binding.replyButton.background =
                            context.resources.getDrawable(R.drawable.follow_btn_bg_small)
                        val params = holder.binding.replyButton.layoutParams
                        params.width = CommonLib.dpToPx(80f).toInt()
                        params.height = CommonLib.dpToPx(25f).toInt()
                        holder.binding.replyButton.layoutParams = params
                        holder.binding.replyButton.setTextColor(context.resources.getColor(R.color.crimson500))
                    }
                } else holder.binding.replyButton.visibility = View.GONE
                holder.binding.replyButton.setOnClickListener { onFollowClicked(holder, this, userModel, it) }
            } else {
                holder.binding.followersPlays.visibility = View.GONE
                holder.binding.replyButton.visibility = View.GONE
            }

            // Clears listeners left by earlier binds of this holder, so that exactly one
            // SuperLikeAnimationListener is attached after the one added below.
            holder.binding.likeAnimation.removeAllAnimatorListeners()
            // Ratings of zero or below hide the bar.
            if (comment.userRating <= 0) {
                holder.binding.reviewRatingBar.visibility = View.GONE
            } else {
                holder.binding.reviewRatingBar.visibility = View.VISIBLE
                holder.binding.reviewRatingBar.rating = comment.userRating
            }

            if (TextUtils.isEmpty(comment.comment)) {
                // An empty comment text gets zero height; otherwise the height is set to
                // wrap_content.
                holder.binding.comment.layoutParams.let {
                    (it as ConstraintLayout.LayoutParams).height = 0
                    holder.binding.comment.layoutParams = it
                }
            } else {
                holder.binding.comment.layoutParams.let {
                    (it as ConstraintLayout.LayoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT
                    holder.binding.comment.layoutParams = it
                }
            }

            // Spans are added to a copy of the text. Both patterns are non-greedy, so each span
            // runs from one marker character to the next, and two tagged names in one comment
            // become two separate spans.
            val spannableString = SpannableStringBuilder(comment.comment ?: "")
            // for user tagging
            val userTagPattern: Pattern = Pattern.compile("\ufeff.*?\ufeff")
            // The matcher uses "" for a null text, the same as the builder above.
            val userTagMatcher: Matcher = userTagPattern.matcher(comment.comment ?: "")
            while (userTagMatcher.find()) {
                val start = userTagMatcher.start()
                val end = userTagMatcher.end()
                // This point is reached only when the text is non-null, because a null text is
                // matched as "" and finds nothing.
                val taggedUser = comment.comment.subSequence(start, end).toString()
                spannableString.setSpan(UserClickableSpan(taggedUser, comment, exploreViewModel), start, end, 0)
            }


            // for show tagging
            val showTagPattern: Pattern = Pattern.compile("\u200c.*?\u200c")
            // Same scan as above with the show-tag marker. Its spans open shows instead of users.
            var showTagMatcher: Matcher = showTagPattern.matcher(comment.comment ?: "")
            while (showTagMatcher.find()) {
                val start = showTagMatcher.start()
                val end = showTagMatcher.end()
                val taggedShow = comment.comment.subSequence(start, end).toString()
                spannableString.setSpan(ShowClickableSpan(context, taggedShow, comment, exploreViewModel), start, end, 0)
            }
            holder.binding.comment.text = spannableString
            // LinkMovementMethod is what makes the clickable spans respond to taps.
            holder.binding.comment.movementMethod = LinkMovementMethod.getInstance()
            holder.binding.comment.setLinkTextColor(context.resources.getColor(R.color.crimson500))
            if (comment.likesCount == 1) {
                holder.binding.numOfLikes.text = comment.likesCount.toString()
            } else {
                holder.binding.numOfLikes.text = comment.likesCount.toString()
            }


            // The like icon follows the stored like state, not likesCount. Each bind replaces the
            // holder's previous observer with one tied to the context's lifecycle.
            val localLiveData  = RadioLyApplication.instance.appComponent.observeCommentLike(comment.commentId, 1)
            // Detaching the observer stored from the previous bind stops an old comment's like
            // state from toggling icons on this recycled row.
            holder.likeObserver?.let { holder.likeLiveData?.removeObserver(it) }

            val likeObserver = Observer<CommentLikeState?> {
                if (it != null && it.action == 1) {
                    holder.binding.replyIcon.visibility = View.VISIBLE
                    holder.binding.likeIcon.visibility = View.GONE
                } else {
                    holder.binding.replyIcon.visibility = View.GONE
                    holder.binding.likeIcon.visibility = View.VISIBLE
                }
            }
            holder.likeLiveData = localLiveData
            holder.likeObserver = likeObserver
            // Requires context to be a LifecycleOwner, because the cast throws otherwise. The
            // observer is removed automatically when that owner is destroyed.
            localLiveData.observe(context as LifecycleOwner, likeObserver)


            // The listener holds the bind-time position and rebinds that row when the super-like
            // animation ends.
            holder.binding.likeAnimation.addAnimatorListener(SuperLikeAnimationListener(holder, this, position))


            // replyIcon is visible only in the liked state, so tapping it unlikes.
            holder.binding.replyIcon.setOnClickListener { onLikeClicked(comment, this, holder, position, it) }


            // likeIcon is visible only in the unliked state, so tapping it likes and may super
            // like.
            holder.binding.likeIcon.setOnClickListener { onSuperLikeClicked(comment, this, holder, it) }

            // open the commenter's profile
            holder.binding.userImage.setOnClickListener { onCreatorProfileClicked(comment, this, it) }

            // For example, 3 replies give "Reply(3)", while a null or empty list gives the
            // add-a-reply prompt.
            if (comment.replies != null && comment.replies.size > 0) {
                holder.binding.replyAction.text = String.format("Reply(%d)", comment.replies.size)
            } else {
                holder.binding.replyAction.text = "Add a Reply"
            }
            //open reply screen of a comment
            holder.binding.replyAction.setOnClickListener { onReplyClicked(this, comment, it) }

            // An empty userImage falls back to a fixed default avatar URL.
            val userImage = comment.userImage
            ImageLoader.loadAvatar(
                context, holder.binding.userImage, if (TextUtils.isEmpty(userImage)) "http://images.example/default_user_image.png"
                else userImage, 0, 0
            )

            // Chooses between the options sheet event and the inline menu, as described in
            // onMoreClicked.
            holder.binding.popupMenu.setOnClickListener { onMoreClicked(comment, this, holder, position, it) }


            // The commenter is highlighted only when their uid equals the story creator's uid. The
            // else branch restores the background, color and padding, because a reused holder may
            // still carry the highlight.
            if (comment.commentCreatorUid != null && comment.commentCreatorUid == this.story?.userInfo?.uid) {
                holder.binding.userName.background = context.resources.getDrawable(R.drawable.creator_comment_bg)
                holder.binding.userName.setTextColor(Color.WHITE)
                holder.binding.userName.setPadding(
                    PADDING_HORIZONTAL_PX, PADDING_VERTICAL_PX, PADDING_HORIZONTAL_PX,
                    PADDING_VERTICAL_PX
                )
            } else {
                holder.binding.userName.background = null
                holder.binding.userName.setTextColor(context.resources.getColor(R.color.text700))
                holder.binding.userName.setPadding(0, 0, 0, 0)
            }
        }

        else if (holder is RepliesViewHolder) {
                // The empty-state row only wires its button. It has no data to bind.
                holder.binding.button.setOnClickListener { onLoadMoreClicked(this, it) }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        // These are the same codes getItemViewType returns. Any code other than 0 or 30 builds a
        // comment row.
        return when (viewType) {
            0 -> {
                val binding = LoaderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoaderViewHolder(binding)
            }

            30 -> {
                val binding = RepliesEmptyCtaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RepliesViewHolder(binding)
            }

            else -> {
                val binding = CommentMadeLayoutNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CommentViewHolder(binding)
            }
        }


    }

    /**
     * Tied to one holder and the position captured at bind time. onBindViewHolder removes the old
     * listener before attaching a new one.
     */
    class SuperLikeAnimationListener(
        private val holder: RecyclerView.ViewHolder, private val adapter: CommentsAdapter, private val position: Int
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        /**
         * The cast assumes the holder is a CommentViewHolder, which holds because only comment
         * rows attach this listener. The handler ends in the liked state: replyIcon is shown and
         * the animation is hidden.
         */
        override fun onAnimationEnd(animation: Animator) {
            (holder as CommentViewHolder).let {
                it.binding.likeIcon.visibility = View.GONE
                it.binding.replyIcon.visibility = View.VISIBLE
                it.binding.likeAnimation.visibility = View.GONE
                // Rebinding lets the like observer and counts redraw from the current data at that
                // position.
                adapter.refreshItem(position)
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

}
