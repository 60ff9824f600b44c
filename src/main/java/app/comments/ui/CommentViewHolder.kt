/*
 * Binds one comment into a UserCommentBinding row: name, time, avatar, badge, media, expandable
 * text with clickable spans, like state, replies label and the sections driven by author actions.
 * The entry point is bind. It first resets or applies the author sections. It then subscribes to
 * the stored like state for the comment's id and keeps a removal lambda, so that the next bind
 * drops the old subscription. Clicks reach the ItemClickListener as string tags, and actions from
 * the nested author-reply view pass through onChildAction. The source string decides the mode:
 * "inflate_comments" enables author like, reply and pin rendering and the replies label, and
 * "inflate_replies" indents the row.
 */
package app.comments.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.imageview.ShapeableImageView
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.customView.SingleCommentView
import com.prinelix.novel.app.comments.model.AuthorActionTypes
import com.prinelix.novel.app.comments.model.AuthorCommentMetaInformationWrapper
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.helpers.ShowClickableSpan
import com.prinelix.novel.app.helpers.UserClickableSpan
import com.prinelix.novel.app.mobile.ui.ItemViewHolder
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.textreadmore.TextViewReadMore
import app.databinding.UserCommentBinding
import app.nudge.parseColorSafely
import app.model2.CommentLikeState
import listeners.ItemClickListener
import readmore.ReadMoreCallback
import app.share.ImageLoader
import app.share.dimenToPx
import app.share.hide
import app.share.isNotEmpty
import app.share.isVisible
import app.share.setVisible
import app.share.show
import app.util.NumberUtils
import app.util.truncate as ellipsize
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel
import java.util.Locale
import java.util.regex.Pattern

/**
 * The clickHandler must be non-null whenever comment text gets formatted, because the formatter
 * force-unwraps it. The context must implement LifecycleOwner, since bind casts it to one.
 * commentState receives the bound comment on every bind and the saved likes.
 */
class CommentViewHolder(
    private val binding: UserCommentBinding,
    private val context: Context,
    private val clickHandler: ExploreViewModel?,
    private val commentState: SearchViewModel?,
    private val showViewAll: Boolean,
    private val showSeparator: Boolean,
    private val source: String?
) : ItemViewHolder(
    binding
) {

    companion object {
        const val DEFAULT_LIMIT = 8
    }

    /**
     * Holds a lambda that detaches every observer this holder's context registered on the previous
     * bind's like data. It is invoked before each new subscription so that a reused holder stops
     * reacting to the old comment.
     */
    private var removeLikeObserver: (() -> Unit)? = null

    // ---------- Icon helpers ----------
    private fun updateLikeIcon(model: CommentModel, badgeImage: ShapeableImageView) {
        // Picks the filled heart when the model is liked and the outline heart otherwise; this is
        // called only from updateLikeFromState.
        badgeImage.setImageResource(
            if (model.isLiked) R.drawable.ic_like_icon_new
            else R.drawable.ic_unlike_heart_icon_new
        )
    }

    /**
     * Updates the model before any stored state changes. Unliking lowers the count but never below
     * zero and deletes the stored like; liking raises the count and saves CommentLikeState(1, id)
     * through commentState, if there is one. For example, liked with 3 likes becomes unliked with
     * 2. This method does not redraw the icon.
     */
    private fun toggleLike(model: CommentModel, badgeImage: ShapeableImageView, listener: ItemClickListener?) {
        if (model.isLiked) {
            if (model.likesCount > 0) model.likesCount -= 1
            RadioLyApplication.getInstance().getAppComponent()
                .deleteCommentLike(model.commentId, 1)
        } else {
            model.likesCount += 1
            commentState?.saveAction(CommentLikeState(1, model.commentId))
        }
        // The flip comes after the branch, so the branch reads the state from before the click.
        model.isLiked = !model.isLiked

    }

    // ---------- UI sections ----------
    private fun bindCommentText(binding: UserCommentBinding, model: CommentModel) {
        binding.commentText.setVisible(model.comment.isNotEmpty())
        // Read-more and read-less both call toggle, so either link flips the collapsed state.
        binding.commentText.setOnReadMoreClickListener { onReadMoreClick(binding.commentText) }
        binding.commentText.setOnReadLessClickListener { onReadLessClick(binding.commentText) }

        // format wraps the text with user and show spans via applyClickSpans; it throws if
        // clickHandler is null.
        binding.commentText.setTextFormatter(object : ReadMoreCallback {
            override fun format(text: String): SpannableStringBuilder =
                applyClickSpans(
                    model,
                    binding.commentText.context,
                    text,
                    clickHandler!!
                )

            // Writes the collapse state back into the model so a later bind of the same comment
            // restores it.
            override fun onCollapsedChanged(collapsed: Boolean) {
                model.isCollapsed = collapsed
            }
        })

        binding.commentText.text = model.comment
        // The text is set before the collapsed state is applied; a null isCollapsed starts the
        // text collapsed.
        binding.commentText.setCollapsed(model.isCollapsed ?: true)
        binding.commentText.setLinkTextColor(
            ContextCompat.getColor(
                binding.commentText.context,
                R.color.crimson500
            )
        )
    }

    /**
     * Shows the author label and icon inside extraLayout, with a rounded background and 4dp
     * padding on every side; resetAuthorSections reverts both to transparent and zero.
     */
    private fun bindAuthorBadge(authorWrapper: AuthorCommentMetaInformationWrapper) {
        binding.apply {
            labelText.show()
            iconImage.show()
            extraLayout.apply {
                background = ContextCompat.getDrawable(
                    this@CommentViewHolder.context,
                    R.drawable.bg_rounded_corner_4dp_0a3f5c_solid
                )
                val pad = NumberUtils.dpToPx(4, this@CommentViewHolder.context)
                setPadding(pad, pad, pad, pad)
                requestLayout()
            }
            labelText.text =
                authorWrapper.secondaryInfo?.secondaryText

            ImageLoader.loadSized(
                context,
                iconImage,
                authorWrapper.secondaryInfo?.secondaryIconUrl,
                0,
                0
            )
        }
    }

    /**
     * Reuses the date label and the small avatar to show the author's secondary text and icon.
     */
    private fun bindAuthorLike(authorWrapper: AuthorCommentMetaInformationWrapper) {
        binding.commentDate.text = authorWrapper.secondaryInfo?.secondaryText
        binding.commentDate.show()
        // The color is applied only when present; otherwise the label keeps whatever text color it
        // had before. One that is not a valid color string is read as black by parseColorSafely.
        authorWrapper.secondaryInfo?.secondaryColor?.also {
            binding.commentDate.setTextColor(parseColorSafely(it))
        }
        binding.userAvatar.setVisible(true)
        ImageLoader.loadSized(
            context,
            binding.userAvatar,
            authorWrapper.secondaryInfo?.secondaryIconUrl,
            0,
            0
        )
    }

    /**
     * Marks a pinned comment by painting the root dark and showing the content group with its
     * thumbnail and title.
     */
    private fun bindAuthorPin(authorWrapper: AuthorCommentMetaInformationWrapper) {
        binding.rootLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.black_17222D
            )
        )
        // The tint is set along with the background color, and resetAuthorSections resets both, so
        // a reused row does not keep the pin colors.
        ViewCompat.setBackgroundTintList(
            binding.rootLayout,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.black_17222D
                )
            )
        )
        binding.contentGroup.show()

        ImageLoader.loadSized(
            context,
            binding.thumbnail,
            authorWrapper.secondaryInfo?.secondaryIconUrl,
            0,
            0
        )
        binding.titleText.text = authorWrapper.secondaryInfo?.secondaryText
        // As for the author like, the color is applied only when present; one that is not a valid
        // color string is read as black by parseColorSafely.
        authorWrapper.secondaryInfo?.secondaryColor?.also {
            binding.titleText.setTextColor(parseColorSafely(it))
        }
    }

    private fun bindAuthorReply(
        commentModel: CommentModel,
        authorWrapper: AuthorCommentMetaInformationWrapper,
        listener: ItemClickListener?
    ) {
        // With no author reply present, nothing is shown and the footer stays as the reset left
        // it.
        val reply = authorWrapper.commentByAuthor ?: return
        binding.footerLayout.apply {
            show()
            // Clears earlier children so repeated binds do not stack several author reply views.
            if (childCount > 0) removeAllViews()
        }
        val authorCommentView = SingleCommentView(binding.footerLayout.context)
        // Actions from the nested view are forwarded with this row's comment as the parent; a null
        // item falls back to the reply itself.
        authorCommentView.bind(
            reply,
            clickHandler,
            commentState,
            true,
            true
        ) { item, tag, view ->
            onChildAction(listener, this, commentModel, item ?: reply, tag, view as? View)
        }
        authorCommentView.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        binding.footerLayout.addView(authorCommentView)
    }

    /**
     * Resets first and then applies each entry in list order. NONE, AUTHOR_UNLIKE, COMMENT_EDITED
     * and AUTHOR_UNPIN_COMMENT reset again and wipe what earlier entries showed. For example,
     * [AUTHOR_COMMENT, AUTHOR_UNPIN_COMMENT] shows the badge and then hides it.
     */
    private fun bindAuthorActions(
        commentModel: CommentModel,
        listener: ItemClickListener?
    ) {
        resetAuthorSections()
        if (commentModel.authorCommentMetaInformationWrapperList.size > 0) {
            commentModel.authorCommentMetaInformationWrapperList?.forEach { authorCommentInfo ->
                when (AuthorActionTypes.from(authorCommentInfo.actionType)) {
                    AuthorActionTypes.AUTHOR_COMMENT -> bindAuthorBadge(authorCommentInfo)
                    AuthorActionTypes.AUTHOR_LIKE -> {
                        // Set for every source, but the like observer that bind registers
                        // afterwards overwrites isLiked whenever it emits.
                        commentModel.isLiked = true
                        // Only the "inflate_comments" source renders the author like, reply and
                        // pin visuals.
                        if (source == "inflate_comments") bindAuthorLike(
                            authorCommentInfo
                        )
                    }

                    AuthorActionTypes.AUTHOR_REPLY -> if (source == "inflate_comments") bindAuthorReply(
                        commentModel,
                        authorCommentInfo,
                        listener
                    )

                    AuthorActionTypes.AUTHOR_PIN_COMMENT -> {
                        if (source == "inflate_comments") {
                            bindAuthorPin(authorCommentInfo)
                        }
                    }

                    AuthorActionTypes.NONE,
                    AuthorActionTypes.AUTHOR_UNLIKE,
                    AuthorActionTypes.COMMENT_EDITED,
                    AuthorActionTypes.AUTHOR_UNPIN_COMMENT -> resetAuthorSections()
                }
            }
        } else resetAuthorSections()
    }

    /**
     * In "inflate_comments" mode, 3 replies read "3 Replies", while 1 or 0 read "Reply". Null
     * replies leave the text unchanged, but the click handler is still set. Other sources hide the
     * label and the bottom separator.
     */
    private fun bindReplies(commentModel: CommentModel, listener: ItemClickListener?) {
        binding.replyText.apply {
            if (source == "inflate_comments") {
                commentModel.replies?.let { replies ->
                    text = if (replies.isNotEmpty() && replies.size > 1) {
                        "${replies.size} Replies"
                    } else {
                        "Reply"
                    }
                }
                setOnClickListener { onRepliesClick(this, listener, commentModel) }
            } else {
                hide()
                binding.separatorBottom.hide()
            }
        }
    }

    /**
     * Runs only while the icon is hidden, that is, when no AUTHOR_COMMENT entry claimed it during
     * this bind. It then shows the first user badge, if any.
     */
    private fun bindUserBadge(model: UserModel) {
        val iconImage = binding.iconImage
        if (!iconImage.isVisible()) {
            iconImage.setVisible(!model.userBadges.isNullOrEmpty())
            if (!model.userBadges.isNullOrEmpty()) {
                ImageLoader.loadSized(
                    context,
                    binding.iconImage,
                    model.userBadges.elementAt(0).badgeIcon,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Restores the default row: grey background and tint, transparent extraLayout with no padding,
     * a 16dp top margin on the body, and every author section and the media card hidden.
     */
    private fun resetAuthorSections() {
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_grey300))
        ViewCompat.setBackgroundTintList(
            binding.rootLayout,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.dark_grey300
                )
            )
        )
        binding.extraLayout.apply {
            background = ContextCompat.getDrawable(this@CommentViewHolder.context, R.color.transparent)
            (binding.bodyLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = NumberUtils.dpToPx(16, this@CommentViewHolder.context)
                // The params are assigned back so the changed margin takes effect.
                binding.bodyLayout.layoutParams = this
            }
            setPadding(0, 0, 0, 0)
            requestLayout()
        }
        binding.apply {
            footerLayout.hide()
            iconImage.hide()
            labelText.hide()
            contentGroup.hide()
            userAvatar.hide()
            commentDate.hide()
            cardContainer.hide()
        }
    }

    /**
     * Hides the card first and shows it only for a non-empty url.
     */
    private fun bindMediaImage(url: String?) {
        binding.cardContainer.hide()
        url?.let { urlText: String ->
            if (urlText.length > 0) url else null
        }?.also {
            binding.cardContainer.show()
            ImageLoader.loadSized(
                context,
                binding.avatarLarge,
                it,
                0,
                0
            )
        }
    }

    // ---------- Bind ----------
    fun bind(
        comment: CommentModel?,
        listener: ItemClickListener?
    ) {
        // A null comment leaves every view as it was.
        if (comment == null) return
        // Overwritten on each bind, so it holds the most recently bound comment; onChildAction
        // tests it for null.
        commentState?.selectedComment = comment
        if (source == "inflate_replies") {
            // Reply rows are indented by 32 passed through dimenToPx.
            binding.rootLayout.layoutParams = (binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = 32.dimenToPx()
            }
        }

        binding.actionsLayout.setVisible(showViewAll)
        binding.separatorTop.setVisible(showSeparator)

        // Capitalises the first character, for example "alice" becomes "Alice", and then passes
        // the result to truncate with 12.
        binding.infoText.text = comment.userName.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }.ellipsize(12)


        binding.replyCount.text = comment.creationTime

        // Author actions are bound only for a non-empty list; otherwise the row is reset to
        // defaults.
        if (!(comment.authorCommentMetaInformationWrapperList.isNullOrEmpty() || comment.authorCommentMetaInformationWrapperList.size == 0)) {
            bindAuthorActions(comment, listener)
        } else {
            resetAuthorSections()
        }

        // Images
        comment.userImage?.let { ImageLoader.loadAvatar(context, binding.profileFrame, it, 0, 0) }
        // Runs after the author actions, so bindUserBadge can see whether an author badge already
        // took the icon.
        comment.userModel?.let { bindUserBadge(it) }

        // Media
        bindMediaImage(comment.gifUrl)
        // This second call hides the card again first, so a non-empty imageUrl replaces the gif,
        // and an empty or null one hides a gif shown by the first call.
        bindMediaImage(comment.imageUrl)

        // Sync like state from the local store
        removeLikeObserver?.invoke()
        // Throws ClassCastException if the context is not a LifecycleOwner.
        val likeOwner = context as LifecycleOwner
        val likeData = RadioLyApplication.getInstance().getAppComponent()
            .observeCommentLike(comment.commentId, 1)
        // Captures this bind's data and owner, so the next bind detaches exactly this
        // subscription.
        removeLikeObserver = { likeData.removeObservers(likeOwner) }
        likeData
            .observe(likeOwner) {
                // Each emission resets isLiked from the stored state and redraws the icon.
                updateLikeFromState(
                    comment,
                    this@CommentViewHolder,
                    binding,
                    it
                )
            }

        // Like click
        binding.badgeImage.setOnClickListener { view ->
            onLikeClick(this@CommentViewHolder, comment, binding, listener, comment, view)
        }

        bindCommentText(binding, comment)

        // Like count label
        binding.likeCount.text =
            if (comment.likesCount > 0) comment.likesCount.toString() else "Like"

        binding.profileFrame.setOnClickListener { onUserImageClick(listener, comment, this, it) }
        // Replies logic
        bindReplies(comment, listener)
        // The share icon opens the popup menu flow, which requires a logged-in user.
        binding.shareIcon.setOnClickListener { onPopupMenuClick(this, listener, comment, it) }
    }

    // ---------- Helpers / styling ----------
    private fun applyClickSpans(model: CommentModel, context: Context, text: String, clickHandler: ExploreViewModel) : SpannableStringBuilder{
        val spannable = SpannableStringBuilder(text)

        // User handles \uFEFF...\uFEFF
        Pattern.compile("\uFEFF.*?\uFEFF").matcher(text).let { matcher ->
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val username = text.subSequence(start, end).toString()
                // Flags 0 is passed for the span flags.
                spannable.setSpan(UserClickableSpan(username, model, clickHandler), start, end, 0)
            }
        }

        // Show names \u200C...\u200C
        Pattern.compile("\u200C.*?\u200C").matcher(text).let { matcher ->
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val showName = text.subSequence(
                    start, end
                ).toString()
                spannable.setSpan(
                    ShowClickableSpan(
                        context, showName, model, clickHandler
                    ), start, end, 0
                )
            }
        }

        return spannable
    }

    // ---------- Event handlers ----------
    private fun onReadMoreClick(more: TextViewReadMore) {
        more.toggle()
    }

    private fun onReadLessClick(more: TextViewReadMore) {
        more.toggle()
    }

    private fun onUserImageClick(
        listener: ItemClickListener?,
        model: CommentModel,
        holder: CommentViewHolder,
        view: View
    ) {
        // Sends the "user_image" tag with no view and the row's current adapter position.
        listener?.invoke(model, "user_image", null, holder.bindingAdapterPosition)
    }

    private fun onPopupMenuClick(
        holder: CommentViewHolder,
        listener: ItemClickListener?,
        model: CommentModel,
        view: View
    ) {
        // Logged-out users get a toast and the listener is not called.
        if (!CommonLib.isUserLoggedIn()) {
            CommonLib.showToast(holder.context.getString(R.string.Please_log_in_first))
            return
        }
        listener?.invoke(model, "popup_menu", view, holder.bindingAdapterPosition)
    }

    private fun onRepliesClick(replyView: TextView, listener: ItemClickListener?, model: CommentModel) {
        if (!CommonLib.isUserLoggedIn()) {
            CommonLib.showToast(replyView.context.getString(R.string.Please_log_in_first))
            return
        }
        // Uses this holder's position, since no holder is passed in.
        listener?.invoke(model, "reply_click", null, bindingAdapterPosition)
    }

    private fun onLikeClick(
        holder: CommentViewHolder,
        model: CommentModel,
        binding: UserCommentBinding,
        listener: ItemClickListener?,
        clickedModel: CommentModel,
        view: View
    ) {
        if (!CommonLib.isUserLoggedIn()) {
            CommonLib.showToast(holder.context.getString(R.string.Please_log_in_first))
            return
        }
        // The toggle runs before the listener call, so the tag carries the new state: a liked
        // comment that is clicked sends "isLiked:false".
        holder.toggleLike(model, binding.badgeImage, listener)
        listener?.invoke(clickedModel, "isLiked:" + clickedModel.isLiked, null, holder.bindingAdapterPosition)
    }

    private fun updateLikeFromState(
        model: CommentModel,
        holder: CommentViewHolder,
        binding: UserCommentBinding,
        likeState: CommentLikeState?
    ) {
        // Only a stored action of 1, the value toggleLike saves, counts as liked; null or any
        // other action counts as not liked.
        model.isLiked = likeState != null && likeState.action == 1
        holder.updateLikeIcon(model, binding.badgeImage)
    }

    // Forwards actions of the author's reply view to the list listener
    private fun onChildAction(
        listener: ItemClickListener?,
        holder: CommentViewHolder,
        model: CommentModel,
        commentModel: CommentModel,
        identifier: Any,
        view: View?
    ) {
        // Renames the child's "popup_menu" to "popup_menu_from_child". Like and user_image tags
        // pass through with the child's model. "reply_click" sends the parent model, and only when
        // commentState has a selected comment. Any other tag is dropped.
        when (identifier) {
            "popup_menu" ->
                listener?.invoke(commentModel, "popup_menu_from_child", view, holder.bindingAdapterPosition)

            "isLiked:true" ->
                listener?.invoke(commentModel, "isLiked:true", null, holder.bindingAdapterPosition)

            "isLiked:false" ->
                listener?.invoke(commentModel, "isLiked:false", null, holder.bindingAdapterPosition)

            "reply_click" ->
                if (holder.commentState?.selectedComment != null) {
                    listener?.invoke(model, "reply_click", null, holder.bindingAdapterPosition)
                }

            "user_image" ->
                listener?.invoke(commentModel, "user_image", null, holder.bindingAdapterPosition)
        }
    }
}
