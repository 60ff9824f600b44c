/*
 * Binds a list of reply comments into RecyclerView rows, each showing the author's stats and a
 * follow toggle, an optional image or voice clip, a rating, comment text with tappable user and
 * show mentions, and a like control. onBindViewHolder hands every row to bindComment, which reads
 * the item at the holder's adapter position, fills the views and wires click handlers. Those
 * handlers call ExploreViewModel and SearchViewModel and redraw rows through notifyItemChanged.
 * Like state comes from a LiveData per comment, and its observer is stored on the holder so a
 * recycled row can detach it. The context must also be a LifecycleOwner, because every LiveData
 * here is observed with it.
 */
package com.prinelix.novel.app.mobile.adapters

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.helpers.ShowClickableSpan
import com.prinelix.novel.app.helpers.UserClickableSpan
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UidChecker
import com.prinelix.novel.model.ActionOn
import app.databinding.RepliesRowBinding
import app.model2.CommentLikeState
import app.events.CommentModelHolder
import app.events.LabelledValueDetails
import app.events.ReplyScreenEvent
import app.events.ReviewsRefreshedEvent
import imaging.ImageLoadHelper
import org.greenrobot.eventbus.EventBus
import app.share.AudioRecorderPlayer
import app.share.ImageLoader
import app.share.RoundedOutlineProvider
import app.share.hide
import app.share.show
import app.util.NetworkStatus
import app.util.NumberUtils
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * When story is null, the replies belong to a post: like requests then use postId and the type
 * from sourceType instead of the story's ids.
 */
class CommentReplyAdapter(
    private val context: Context,
    private var comments: ArrayList<CommentModel>?,
    private val story: StoryModel?,
    private val userViewModel: SearchViewModel,
    private val replyActionListener: ReplyActionListener,
    private val exploreViewModel: ExploreViewModel,
    private val postId: String?,
    private val sourceType: String?
) : RecyclerView.Adapter<CommentReplyAdapter.CommentViewHolder>() {

    /**
     * These paddings frame the creator's name badge. They are computed once, when the class loads,
     * and shared by all adapter instances.
     */
    companion object {
        private val horizontalPaddingPx =
            CommonLib.dpToPx(10f).toInt()  // Convert dp to pixels once

        private val verticalPaddingPx =
            CommonLib.dpToPx(4f).toInt()   // Convert dp to pixels once
    }

    /**
     * Returns the same list reference the adapter uses, so removals made by deleteReply are
     * visible to the caller.
     */
    fun getComments(): ArrayList<CommentModel>? {
        return comments
    }

    /**
     * Gives LikeAnimatorListener, which is a nested class rather than an inner one, a way to
     * trigger a row redraw.
     */
    private fun refreshItemAt(position: Int) {
        this.notifyItemChanged(position)
    }

    /**
     * When the like animation ends, it hides the animation and the empty icon, shows the filled
     * like icon, and rebinds the row so the raised count appears.
     */
    private class LikeAnimatorListener(
        private val holder: CommentViewHolder,
        private val adapter: CommentReplyAdapter,
        private val position: Int
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            holder.binding.apply {
                commentDisliked.visibility = View.GONE
                commentLiked.visibility = View.VISIBLE
                commentLikeAnim.visibility = View.GONE
            }
            // Uses the position captured when the row was bound, not the holder's current adapter
            // position.
            adapter.refreshItemAt(position)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Keeps the like LiveData and its observer so the next bind of this holder can remove the old
     * observer before attaching a new one.
     */
    inner class CommentViewHolder(val binding: RepliesRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var likeLiveData: LiveData<CommentLikeState>? = null
        var likeObserver: Observer<CommentLikeState>? = null
    }

    /**
     * The item is read by holder.adapterPosition, while pos is only passed to the like refresh
     * paths. The comments list must be non-null here; the !! throws otherwise.
     */
    fun bindComment(holder: CommentViewHolder, pos: Int) {

        val item = comments!![holder.adapterPosition]


        // A null or empty userName falls back to a fixed display name.
        holder.binding.userName.text = if (TextUtils.isEmpty(item.userName))
                "PocketNovel User"
        else
            item.userName

        holder.binding.creationTime.text = item.creationTime

        val user = item.userModel
        // A null userModel hides both the stats line and the follow button, and skips the follow
        // wiring.
        if (user != null) {
            // An empty type shows library and follower counts. Each noun is singular only when the
            // count is exactly 1L; a null count fails that test and is shown as 0 through orZero,
            // so it gets the plural "Books" or "Followers".
            if (TextUtils.isEmpty(user.type)) {
                holder.binding.followersPlays.visibility = View.VISIBLE
                val books =
                    if (user.userStats?.libraryCount == 1L) "Book" else "Books"
                val followers =
                    if (user.userStats?.subscriberCount == 1L) "Follower" else "Followers"
                holder.binding.followersPlays.text =
                    "${CommonLib.formatCount(NumberUtils.orZero(user.userStats?.libraryCount))} $books ," +
                            "${CommonLib.formatCount(NumberUtils.orZero(user.userStats?.subscriberCount))} $followers"
            } else {
                // A non-empty type shows total plays in place of the library count; followers are
                // pluralised the same way.
                val followers =
                    if (user.userStats?.subscriberCount == 1L) "Follower" else "Followers"
                holder.binding.followersPlays.visibility = View.VISIBLE
                holder.binding.followersPlays.text =
                    "${CommonLib.formatCount(NumberUtils.orZero(user.userStats?.totalPlays))} Plays," +
                            " ${CommonLib.formatCount(NumberUtils.orZero(user.userStats?.subscriberCount))} $followers"
            }

           // Rounds the button's outline with radius 17 and clips the drawing to it.
           holder. binding.followUnfollowBtn.outlineProvider= RoundedOutlineProvider( 17)
            holder.binding.followUnfollowBtn.clipToOutline = true

            // The button is hidden on the current user's own comments. Its tag records the follow
            // state that the click listener reads later.
            if (!CommonLib.isCurrentUser(user.uid)) {
                // A followed user gets an icon-only 20dp square button with no text.
                if (user.isFollowed) {
                    holder.binding.followUnfollowBtn.visibility = View.VISIBLE
                    holder.binding.followUnfollowBtn.text = ""
                    holder.binding.followUnfollowBtn.tag = "Subscribed"
                    holder.binding.followUnfollowBtn.background =
                        context.resources.getDrawable(R.drawable.user_following)
                    (holder.binding.followUnfollowBtn.layoutParams).apply {
                        width = CommonLib.dpToPx(20f).toInt()
                        height = CommonLib.dpToPx(20f).toInt()
                        holder.binding.followUnfollowBtn.layoutParams = this
                    }
                } else {
                    holder.binding.followUnfollowBtn.visibility = View.VISIBLE
                    holder.binding.followUnfollowBtn.text = "Follow"
                    holder.binding.followUnfollowBtn.tag = "Subscribe"
                    holder.binding.followUnfollowBtn.background =
                        context.resources.getDrawable(R.drawable.follow_btn_bg_small)
                    (holder.binding.followUnfollowBtn.layoutParams).apply {
                        width = CommonLib.dpToPx(80f).toInt()
                        height = CommonLib.dpToPx(25f).toInt()
                        holder.binding.followUnfollowBtn.layoutParams = this
                    }
                    holder.binding.followUnfollowBtn.setTextColor(
                        context.resources.getColor(R.color.crimson500)
                    )
                }
            } else {
                holder.binding.followUnfollowBtn.visibility = View.GONE
            }
            // This runs after the follow branch. For users not followed it replaces the background
            // set there; the followed icon drawable is kept.
            if (user.isFollowed) {
                // Keep the followed icon set above.
            } else if ("PUGC".equals(user.type, ignoreCase = true)) {
                holder.binding.followUnfollowBtn.background=context.resources.getDrawable(R.drawable.follow_btn_pugc_small,null)
            } else {
                holder.binding.followUnfollowBtn.background=context.resources.getDrawable(R.drawable.follow_btn_bg_small,null)
            }
            // The tag "Subscribe" does not contain "Subscribed", so only a followed user takes the
            // first branch. Each click observes a new LiveData. When it emits, the handler flips
            // isFollowed and rebinds the row at the holder's current position, so the button is
            // redrawn by the branches above.
            holder.binding.followUnfollowBtn.setOnClickListener {
                if (holder.binding.followUnfollowBtn.tag.toString().contains("Subscribed")) {
                    exploreViewModel.postUserAction(user, "user", 7).observe(context as LifecycleOwner,
                        Observer {
                            user.isFollowed = false
                            this.notifyItemChanged(holder.adapterPosition)
                            exploreViewModel.fireBaseEventUseCase.trackUserUnfollowed("reviews")
                        })
                } else {
                    exploreViewModel.postUserAction(user, "user", 3).observe(context as LifecycleOwner, Observer {
                        user.isFollowed = true
                        this.notifyItemChanged(holder.adapterPosition)
                        exploreViewModel.fireBaseEventUseCase.trackUserFollowed("reviews")
                    })
                }
            }
        } else {
            holder.binding.followersPlays.visibility = View.GONE
            holder.binding.followUnfollowBtn.visibility = View.GONE
        }

        // The verified mark depends only on the user flag. It is hidden when there is no user.
        if (user != null && user.isVerified) {
            holder.binding.verifiedUser.show()
        } else {
            holder.binding.verifiedUser.hide()
        }

        val userBadge = user?.userBadges

        // The first badge icon wins. With no badge, a VIP user gets the fixed VIP drawable;
        // otherwise the image is cleared so a recycled row keeps no earlier badge.
        if (user != null && userBadge != null && userBadge.isNotEmpty()) {
            ImageLoader.loadSized(
                context,
                holder.binding.userBadge,
                userBadge[0].badgeIcon,
                0,
                0
            )
        } else {
            if (user != null && user.isVip) {
                holder.binding.userBadge.setImageDrawable(
                    context.resources.getDrawable(
                        R.drawable.vip_badge,
                        null
                    )
                )
            } else {
                holder.binding.userBadge.setImageDrawable(null)
            }
        }

        // The container stays hidden until the loader reports success, so a failed load leaves
        // nothing on screen.
        if (!item.gifUrl.isNullOrEmpty()) {
            holder.binding.imageContainer.hide()
            ImageLoadHelper.loadImage(holder.binding.imageGifView, item.gifUrl) { success ->
                if (success) {
                    holder.binding.imageContainer.show()
                }
            }
        } else {
            holder.binding.imageContainer.hide()
        }
        // imageUrl is checked after gifUrl and loads into the same view.
        if (!item.imageUrl.isNullOrEmpty()) {
            holder.binding.imageContainer.hide()
            ImageLoadHelper.loadImage(holder.binding.imageGifView, item.imageUrl) { success ->
                if (success) {
                    holder.binding.imageContainer.show()
                }
            }
        }

        // The voice container is shown at once, and the author's avatar is loaded into the audio
        // area.
        if (!item.voiceMessageUrl.isNullOrEmpty()) {
            holder.binding.audioContainer.show()
            ImageLoadHelper.loadImage(
                holder.binding.userImageAudio,
                item.userImage
            ) { success ->
                if (success) {
                    holder.binding.audioContainer.show()
                }
            }

            // Each bind creates a player for this clip. The click handler toggles it between pause
            // and play using its isPlaying flag.
            var audioPlayer = AudioRecorderPlayer(item.voiceMessageUrl)
            holder.binding.playAudioResponse.setOnClickListener {
                if (audioPlayer.isPlaying) {
                    try {
                        audioPlayer.pause()
                        holder.binding.playAudioResponse.setImageDrawable(
                            context.resources.getDrawable(
                                R.drawable.play_alt
                            )
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    // A fresh player replaces the captured one before each play, so the next click
                    // checks isPlaying on this new instance. The completion callback clears the
                    // flag and restores the play icon.
                    audioPlayer = AudioRecorderPlayer(item.voiceMessageUrl)
                    try {
                        holder.binding.playAudioResponse.setImageDrawable(
                            context.resources.getDrawable(
                                R.drawable.pause_alt
                            )
                        )
                        audioPlayer.play(item.voiceMessageUrl) {
                            audioPlayer.isPlaying = false
                            holder.binding.playAudioResponse.setImageDrawable(
                                context.resources.getDrawable(
                                    R.drawable.play_alt
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            holder.binding.audioContainer.hide()
        }

        // Stops any like animation still running from an earlier bind of this recycled holder.
        holder.binding.commentLikeAnim.cancelAnimation()
        // A rating of zero or less hides both the rating bar and the dot beside it.
        if (item.userRating <= 0.0f) {
            holder.binding.ratingBar.visibility = View.GONE
            holder.binding.dot.visibility = View.GONE
        } else {
            holder.binding.ratingBar.visibility = View.VISIBLE
            holder.binding.ratingBar.rating = item.userRating
            holder.binding.dot.visibility = View.VISIBLE
        }

        // An empty comment collapses the text view to height 0 rather than hiding it. The cast
        // assumes the parent is a ConstraintLayout and throws otherwise.
        if (TextUtils.isEmpty(item.comment)) {
            holder.binding.reply.layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                height = 0
                holder.binding.reply.layoutParams = this

            }
        } else {
            holder.binding.reply.layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                holder.binding.reply.layoutParams = this
            }
        }
        // Both matchers run on item.comment itself, so their indices line up with the builder's
        // characters.
        val builder = SpannableStringBuilder(item.comment)

        // User mentions are wrapped in zero-width no-break spaces
        val mentionMatcher: Matcher =
            Pattern.compile("\uFEFF.*?\uFEFF").matcher(item.comment)

        while (mentionMatcher.find()) {
            val startSpan = mentionMatcher.start()
            val endSpan = mentionMatcher.end()

            val username: String =
                item.comment.subSequence(startSpan, endSpan).toString()

            builder.setSpan(
                UserClickableSpan(username, item, exploreViewModel),
                startSpan,
                endSpan,
                0
            )
        }

        // Show mentions are wrapped in zero-width non-joiners
        val s: Matcher =
            Pattern.compile("\u200C.*?\u200C").matcher(item.comment)

        // Show mentions follow the same rule with their own marker character, and each match gets
        // a ShowClickableSpan.
        while (s.find()) {
            val startSpan = s.start()
            val endSpan = s.end()

            val showName: String =
                item.comment.subSequence(startSpan, endSpan).toString()

            builder.setSpan(
                ShowClickableSpan(context, showName, item, exploreViewModel),
                startSpan,
                endSpan,
                0
            )
        }
        // LinkMovementMethod is required for the clickable spans to receive taps.
        holder.binding.reply.text = builder
        holder.binding.reply.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.reply.setLinkTextColor(context.resources.getColor(R.color.crimson500))

        if (item.likesCount == 1) {
            holder.binding.numOfLikes.text = (item.likesCount).toString()
        } else {
            holder.binding.numOfLikes.text = (item.likesCount).toString()
        }

        // Detaches the observer left by this holder's previous bind. Without this, a recycled row
        // would also react to the earlier comment's like state and flip its icons wrongly.
        holder.likeObserver?.let { holder.likeLiveData?.removeObserver(it) }
        // The filled like icon shows only for a non-null state whose action is 1. A null state
        // shows the empty like icon.
        val observer: LiveData<CommentLikeState> = RadioLyApplication.getInstance().getAppComponent()
            .observeCommentLike(item.commentId, 1)
        val likeObserver = Observer<CommentLikeState> { state ->
            if (state != null && state.action == 1) {
                holder.binding.apply {
                    commentLiked.visibility = View.VISIBLE
                    commentDisliked.visibility = View.GONE
                }
            } else {
                holder.binding.apply {
                    commentLiked.visibility = View.GONE
                    commentDisliked.visibility = View.VISIBLE
                }
            }
        }
        observer.observe(context as LifecycleOwner, likeObserver)
        holder.likeLiveData = observer
        holder.likeObserver = likeObserver

        // The listener carries pos, which LikeAnimatorListener uses for its refresh.
        holder.binding.commentLikeAnim.addAnimatorListener(LikeAnimatorListener(holder, this, pos))

        /**
         * commentLiked acts as the unlike control. It lowers the count without going below zero and
         * removes the local like record. Then it sends action 8.
         */
        holder.binding.commentLiked.setOnClickListener {

            if (item.likesCount > 0) {
                item.likesCount = item.likesCount - 1
            }
            RadioLyApplication.getInstance().getAppComponent()
                .deleteCommentLike(item.commentId, 1)

            // The request target follows the story's entityType: "show" uses showId and "story"
            // uses storyId. Any other type sends no request. With no story, it posts against
            // postId with the type from getActionOnType.
            if (story != null) {
                if (story.entityType == "show") {
                    exploreViewModel.postComment(
                        item,
                        "comment",
                        8,
                        story.showId,
                        null
                    ).observe(context as LifecycleOwner, Observer {
                    })
                } else if (story.entityType == "story") {
                    exploreViewModel.postComment(
                        item,
                        "comment",
                        8,
                        story.storyId,
                        null
                    ).observe(context as LifecycleOwner, Observer {
                    })
                }
            } else {
                exploreViewModel.postComment(
                    item,
                    "post",
                    8,
                    postId,
                    getActionOnType()
                ).observe(context as LifecycleOwner, Observer {
                })
            }

            // The icons switch at once, without waiting for the server or the LiveData. The row is
            // then redrawn at pos to show the lowered count.
            holder.binding.apply {
                commentLikeAnim.visibility = View.GONE
                commentDisliked.visibility = View.VISIBLE
                commentLiked.visibility = View.GONE
            }

            this.refreshItemAt(pos)
        }

        // Liking raises the count with no upper check and saves a CommentLikeState with action 1
        // through userViewModel. It picks the request target the same way as the unlike handler.
        // The row refresh waits for LikeAnimatorListener when the animation ends.
        holder.binding.commentDisliked.setOnClickListener {
            item.likesCount = item.likesCount + 1
            userViewModel.saveAction(CommentLikeState(1, item.commentId))
            if (story != null) {
                if (story.entityType == "show") {
                    exploreViewModel.postComment(
                        item,
                        "comment",
                        1,
                        story.showId,
                        null
                    ).observe(context as LifecycleOwner, Observer {
                    })
                } else if (story.entityType == "story") {
                    exploreViewModel.postComment(
                        item,
                        "comment",
                        1,
                        story.storyId,
                        null
                    ).observe(context as LifecycleOwner, Observer {
                    })
                }
            } else {
                exploreViewModel.postComment(
                    item,
                    "post",
                    1,
                    postId,
                    getActionOnType()
                ).observe(context as LifecycleOwner, Observer {
                })
            }
            holder.binding.apply {
                commentDisliked.visibility = View.GONE
                commentLikeAnim.visibility = View.VISIBLE
                commentLikeAnim.playAnimation()
            }
        }

        // Tapping another user's avatar posts ReplyScreenEvent(false) first, then the profile
        // details event, in that order. Tapping your own avatar does nothing.
        holder.binding.userImage.setOnClickListener {
            if (!CommonLib.isCurrentUser(item.commentCreatorUid)) {
                EventBus.getDefault().post(ReplyScreenEvent(false))
                EventBus.getDefault().post(
                    LabelledValueDetails(item.commentCreatorUid, item.bookId, "comments")
                )
            }
        }

        holder.binding.replyAction.setOnClickListener {
            replyActionListener.onReplyAction(item)
        }
        // An empty avatar URL is replaced with a fixed default image before loading.
        var userImage = item.userImage
        if (TextUtils.isEmpty(userImage)) {
            userImage = "http://images.example/default_user_image.png"
        }

        ImageLoader.loadAvatar(context, holder.binding.userImage, userImage, 0, 0)

        // The options menu appears for the comment's creator and for users in the UidChecker list.
        // List members also see the reply action. A creator who is not in the list gets INVISIBLE,
        // which keeps the layout space; everyone else sees reply but no menu.
        if (item.commentCreatorUid != null && (CommonLib.isCurrentUser(item.commentCreatorUid) || UidChecker.isCurrentUserInUidList())) {
            holder.binding.popupMenu.visibility = View.VISIBLE
            if (UidChecker.isCurrentUserInUidList()) {
                holder.binding.replyAction.visibility = View.VISIBLE
            } else {
                holder.binding.replyAction.visibility = View.INVISIBLE
            }
            holder.binding.popupMenu.setOnClickListener {
                onOptionsItemSelectedHelper(this, item, it)
            }
        } else {
            holder.binding.popupMenu.visibility = View.GONE
            holder.binding.replyAction.visibility = View.VISIBLE
        }

        // A comment by the story's author gets a highlighted name. Replies with no story never
        // match, because the author uid is then null. The else branch resets background, colour
        // and padding because holders are recycled.
        if (item.commentCreatorUid != null && item.commentCreatorUid == story?.userInfo?.uid) {
            holder. binding.userName.background = context.resources.getDrawable(
                R.drawable.creator_comment_bg
            )
           holder. binding.userName.setTextColor(Color.WHITE)
            holder.binding.userName.setPadding(
                horizontalPaddingPx,
                verticalPaddingPx,
                horizontalPaddingPx,
                verticalPaddingPx
            )
        } else {
            holder?.binding?.userName?.background = null
           holder. binding.userName.setTextColor(context.resources.getColor(R.color.text700))
            holder?.binding?.userName?.setPadding(0, 0, 0, 0)
        }


    }

    /**
     * Forwards the popup tap to showOptionsMenu on the given adapter.
     */
    private fun onOptionsItemSelectedHelper(
        adapter: CommentReplyAdapter,
        item: CommentModel,
        it: View
    ) {
        adapter.showOptionsMenu(it, item)
    }


    /**
     * The row is inflated without attaching it to the parent; RecyclerView attaches it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RepliesRowBinding.inflate(inflater, parent, false)
        return CommentViewHolder(binding)
    }

    /**
     * Replaces the list reference without notifying, so the caller must trigger a redraw
     * afterwards.
     */
    fun setComments(comments: ArrayList<CommentModel>?) {
        this.comments = comments
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return NumberUtils.orZeroInt(comments?.size)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, pos: Int) {
        bindComment(holder, pos)
    }

    /**
     * Maps sourceType to the action-on value sent with post likes. Any value other than the two
     * listed gives null. It is used only when story is null.
     */
    fun getActionOnType(): String? {
        return if (sourceType == "feed_src") {
            ActionOn.Book.value
        } else if (sourceType == "folio_src") {
            ActionOn.Chapter.value
        } else null
    }

    /**
     * The edit entry is removed unless getUserId matches the comment's creator. Share and pin are
     * always removed, so delete always remains.
     */
    private fun showOptionsMenu(view: View, item: CommentModel) {
        val popup = PopupMenu(context, view)

        popup.setOnMenuItemClickListener { menuItem: MenuItem ->
            onOptionsItemSelected(
                this,
                item, view, menuItem
            )
        }
        popup.inflate(R.menu.story_item_men)

        val menu = popup.menu

        if (item.commentCreatorUid != CommonLib.getUserId()) {
            menu.removeItem(R.id.edit_comment)
        }
        menu.removeItem(R.id.item_share_story)
        menu.removeItem(R.id.pin_comment)

        popup.show()
    }

    /**
     * Always returns true, so every menu click is treated as handled, including items with no
     * branch here.
     */
    private fun onOptionsItemSelected(
        adapter: CommentReplyAdapter,
        item: CommentModel,
        view: View,
        menuItem: MenuItem
    ): Boolean {
        val itemId = menuItem.itemId
        // Delete asks for confirmation first. The dialog cannot be cancelled from outside, so only
        // its two buttons close it.
        if (itemId == R.id.item_delete_story) {
            if (adapter.context != null) {
                val builder = AlertDialog.Builder(adapter.context)
                builder.setCancelable(false)
                    .setMessage("Are you sure you want to delete this reply?")
                    .setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
                    .setPositiveButton("Delete") { _, _ -> deleteReply(view, adapter, item) }
                val dialog = builder.create()
                dialog.show()
            }
        } else if (itemId == R.id.edit_comment) {
            // Marks the model as coming from replies, then hands it to an editor through EventBus.
            item.setFromReplies(true)
            EventBus.getDefault().post(CommentModelHolder(item))
        }
        return true
    }

    /**
     * When offline, only a snackbar is shown and nothing is deleted. Otherwise it requests
     * deletion, removes the first equal item from the shared list, redraws every row, and then
     * posts ReviewsRefreshedEvent.
     */
    private fun deleteReply(view: View, adapter: CommentReplyAdapter, item: CommentModel) {
        if (!NetworkStatus.from(RadioLyApplication.getInstance()).isConnected()) {
            CommonLib.showSnackbar(
                view,
                "\u091c\u0930\u093e \u0905\u092a\u0928\u093e \u0907\u0902\u091f\u0930\u0928\u0947\u091f \u0915\u0928\u0947\u0915\u094d\u0936\u0928 \u091a\u0932\u093e \u0926\u094b!"
            )
            return
        }
        adapter.userViewModel.deleteComment(item)
        adapter.comments?.remove(item)
        adapter.notifyDataSetChanged()
        EventBus.getDefault().post(ReviewsRefreshedEvent(true))
    }


    /**
     * Called with the tapped comment when the reply action is pressed.
     */
    interface ReplyActionListener {
        fun onReplyAction(commentModel: CommentModel)
    }
}
