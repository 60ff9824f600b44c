/*
 * Renders one comment row from a CommentModel and reports user actions to a single listener. bind
 * stores the view models, layout flags and listener in fields, then bindData fills every part of
 * the row: layout mode, author metadata, avatar, verified badge, attached media, like button,
 * linked comment text and reply label. Each listener call carries the comment, an action string
 * ("reply_click", "isLiked:<bool>", "user_image" or "popup_menu") and an optional extra. The like
 * state comes from a store observed per comment id, and the previous bind's observer is removed on
 * each new bind. Like, reply and menu clicks require a logged-in user, while the avatar click does
 * not.
 */
package com.prinelix.novel.app.comments.customView

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.imageview.ShapeableImageView
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.AuthorActionTypes
import com.prinelix.novel.app.comments.model.AuthorCommentMetaInformationWrapper
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.helpers.ShowClickableSpan
import com.prinelix.novel.app.helpers.UserClickableSpan
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import app.nudge.parseColorSafely
import app.util.CoroutineLauncher
import app.util.NumberUtils
import app.databinding.UserCommentBinding
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel
import app.share.ImageLoader
import app.share.hide
import app.share.isVisible
import app.share.setVisible
import app.share.show
import app.model2.CommentLikeState
import java.util.regex.Matcher
import java.util.regex.Pattern

class SingleCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: UserCommentBinding = UserCommentBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Set by bind before bindData runs; applyLayoutMode and bindAuthorMetaInfo read it to choose
     * the share icon, padding, and whether author likes and pins are shown.
     */
    private var fromShow: Boolean = false
    private var showDivider: Boolean = false
    /**
     * Needed for the mention links. When it is null, no spans are built and the comment text is
     * set to null.
     */
    private var exploreViewModel: ExploreViewModel? = null
    /**
     * Only used to record a new like; a null value means liking changes the local count and icon
     * but saves nothing.
     */
    private var userViewModel: SearchViewModel? = null
    private var itemClickListener: ((CommentModel?, String, Any?) -> Unit)? = null
    /**
     * Set in bindData and again in toggleLike, and passed to the listener by the click handlers.
     * It must be set by a bind before any handler fires, or the lateinit read throws.
     */
    private lateinit var currentUpdatedData: CommentModel
    /**
     * Holds the removal of the current like observer so the next bind can detach it before
     * observing a new comment id.
     */
    private var removeLikeObserver: (() -> Unit)? = null

    /**
     * The margin is only changed when fromShow is true, so for other rows the margin in the layout
     * is left as it is. Bottom padding is 0 dp in show mode and 24 dp otherwise.
     */
    private fun applyLayoutMode(fromShow: Boolean, showDivider: Boolean) {
        if (fromShow) {
            binding.shareIcon.show()
            binding.userName.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // In show mode a tap on the user name is treated as a reply, the same as a tap
                    // on the reply label.
                    onReplyClicked(this, this@SingleCommentView, it)
                }
            }
        } else {
            binding.shareIcon.hide()
        }

        (binding.profileFrame.layoutParams as ViewGroup.MarginLayoutParams).apply {
            if (fromShow) {
                marginStart = NumberUtils.dpToPx(0, context)
            }
        }

        binding.rootLayout.setPadding(
            binding.rootLayout.paddingLeft,
            binding.rootLayout.paddingTop,
            binding.rootLayout.paddingRight,
            NumberUtils.dpToPx(if (fromShow) 0 else 24, context)
        )

        binding.separatorTop.setVisible(showDivider)
    }

    private fun onReplyClicked(textView: TextView, thisView: SingleCommentView, it: View) {
        if (CommonLib.isLoggedIn()) {
            itemClickListener?.invoke(
                currentUpdatedData, "reply_click",
                null
            )
        } else {
            CommonLib.showToast(textView.context.getString(R.string.Please_log_in_first))
        }
    }

    private fun bindLikeButton(
        data: CommentModel,
        itemClickListener: ((CommentModel?, String, Any?) -> Unit)?
    ) {
        // The lifecycle owner is taken from the view's context, or from the base of a
        // ContextThemeWrapper. Any other context throws IllegalStateException, so this view must
        // live in a lifecycle-owning screen.
        val likeAnimationView = binding.badgeImage
        val lifecycleOwner = likeAnimationView.context.let {
            it as? LifecycleOwner
                ?: (it as? ContextThemeWrapper)?.baseContext as? LifecycleOwner
                ?: throw IllegalStateException("Context must be a LifecycleOwner")
        }

        // Each bind replaces the previous bind's observer. Each emission overwrites isLiked from the
        // stored state (1 means liked, anything else or null means not liked) and then redraws the
        // icon.
        removeLikeObserver?.invoke()
        val likeData = RadioLyApplication.getInstance()
            .getAppComponent()
            .observeCommentLike(data.commentId, 1)
        // Captures this bind's LiveData and owner, so the next bind removes exactly these
        // observers.
        removeLikeObserver = { likeData.removeObservers(lifecycleOwner) }
        likeData
            .observe(lifecycleOwner) { data.isLiked = it?.action == 1
                updateLikeIcon(data, likeAnimationView)
            }

        // The listener runs after the toggle, so the string carries the new state. For example, an
        // unliked comment with 3 likes becomes 4 likes, a liked icon, and "isLiked:true".
        likeAnimationView.setOnClickListener {
            if (CommonLib.isLoggedIn()) {
                toggleLike(data, likeAnimationView, itemClickListener)
                updateLikeIcon(data, likeAnimationView)
                itemClickListener?.invoke(
                    currentUpdatedData,
                    "isLiked:" + data.isLiked,
                    null
                )
            } else {
                CommonLib.showToast(likeAnimationView.context.getString(R.string.Please_log_in_first))
            }
        }
    }



    /**
     * Gets its result by flipping isLiked last, after acting on the old state. For example, liked
     * with 0 likes keeps the count at 0 and deletes the stored like, then isLiked becomes false.
     */
    private fun toggleLike(
        data: CommentModel,
        likeAnimationView: ShapeableImageView,
        itemClickListener: ((CommentModel?, String, Any?) -> Unit)?,
    ) {
        if (data.isLiked) {
            if (data.likesCount > 0) data.likesCount--
            RadioLyApplication.getInstance().getAppComponent().deleteCommentLike(data.commentId, 1)
        } else {
            // Only the local count changes here. The liked state is recorded through saveAction,
            // and only when a userViewModel was passed to bind.
            data.likesCount++
            userViewModel?.saveAction(
                CommentLikeState(
                    action = 1,
                    entityId = data.commentId
                )
            )
        }
        // Unlike bindData, this writes the bare number, so a count that drops to 0 shows "0"
        // instead of "Like".
        binding.likeCount.text = data.likesCount.toString()
        data.isLiked = !data.isLiked

        // Keeps the comment passed to later listener calls in step with the toggled count and
        // state.
        this@SingleCommentView.currentUpdatedData = data

    }

    private fun updateLikeIcon(data: CommentModel, likeAnimationView: ShapeableImageView) {
        likeAnimationView.setImageResource(
            if (data.isLiked) R.drawable.ic_like_icon_new
            else R.drawable.ic_unlike_heart_icon_new
        )
    }

    /**
     * A null model leaves every view as it was. The calls run in order: author metadata runs
     * before bindVerifiedBadge, because both use iconImage and the badge is only bound when
     * iconImage is still hidden.
     */
    private fun bindData(
        data: CommentModel?,
        itemClickListener: ((CommentModel?, String, Any?) -> Unit)?
    ) {
        data?.let { dataModel ->
            this@SingleCommentView.currentUpdatedData = dataModel
            applyLayoutMode(fromShow, showDivider)
            binding.infoText.text = CoroutineLauncher.formatName(dataModel.userName)
            // The creation time is written into the view bound as replyCount.
            binding.replyCount.text = dataModel.creationTime
            if (dataModel.authorCommentMetaInformationWrapperList != null && dataModel.authorCommentMetaInformationWrapperList.size > 0) {
                bindAuthorMetaInfo(dataModel)
            } else {
                hideAuthorMeta()
            }
            ImageLoader.loadSized(context, binding.profileFrame, dataModel.userImage, 0, 0)
            bindVerifiedBadge(dataModel.userModel)
            // Hidden before both media binds, so the container shows only when this comment has a
            // non-empty gif or image url.
            binding.cardContainer.hide()
            bindImageContainer(dataModel.gifUrl, binding.avatarLarge)
            // Both urls load into the same view. The image is bound after the gif, so when both
            // are present the image is the one left showing.
            bindImageContainer(dataModel.imageUrl, binding.avatarLarge)
            bindLikeButton(dataModel, itemClickListener)
            binding.commentText.apply {
                text = exploreViewModel?.let {
                    buildSpannableComment(dataModel, context = context, it)
                }
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(context.resources.getColor(R.color.crimson500))
            }
            // A zero or negative count shows the word "Like" in place of a number.
            binding.likeCount.text = if (dataModel.likesCount > 0) dataModel.likesCount.toString() else "Like"
            // The avatar tap is sent without a login check, unlike the reply, like and menu taps.
            binding.profileFrame.setOnClickListener { itemClickListener?.invoke(dataModel, "user_image" ,null) }

            bindReplies(dataModel, itemClickListener)

            binding.shareIcon.setOnClickListener {
                // The share icon itself is passed as the listener's extra, so the receiver can
                // anchor a menu to it.
                onPopupMenuClicked(this, itemClickListener, it)
            }
        }
    }

    private fun onPopupMenuClicked(
        thisview: SingleCommentView,
        itemClickListener: ((CommentModel?, String, Any?) -> Unit)?,
        it: View,
    ) {
        if (CommonLib.isLoggedIn()) {
            itemClickListener?.invoke(
                thisview.currentUpdatedData, "popup_menu",
                binding.shareIcon
            )
        } else {
            CommonLib.showToast(thisview.context.getString(R.string.Please_log_in_first))
        }
    }

    /**
     * Sets the label from the replies list: for example 3 replies gives "3 Replies", while 0 or 1
     * reply gives "Reply".
     */
    private fun bindReplies(
        dataModel: CommentModel,
        itemClickListener: ((CommentModel?, String, Any?) -> Unit)?,
    ) {
            binding.replyText.apply {
                val replyCount = dataModel.replies?.let {
                    if (it.isNotEmpty() && it.size > 1) {
                        "${it.size} Replies"
                    } else {
                        "Reply"
                    }
                }

                // Without a replies list the current text is left as it is
                if (replyCount != null) text = replyCount

                setOnClickListener {
                    onRepliesClicked(this, itemClickListener, this@SingleCommentView, it)
                }
            }

    }

    /**
     * Behaves the same as onReplyClicked: logged-in users send "reply_click" with the current
     * comment, and others see the log-in toast.
     */
    private fun onRepliesClicked(
        textView: TextView,
        itemClickListener: ((CommentModel?, String, Any?) -> Unit)?,
        thisView: SingleCommentView,
        it: View,
    ) {
        if (CommonLib.isLoggedIn()) {
            itemClickListener?.invoke(
                currentUpdatedData, "reply_click",
                null
            )
        } else {
            CommonLib.showToast(textView.context.getString(R.string.Please_log_in_first))
        }
    }

    /**
     * Skipped when iconImage is already visible, for example after an author-comment badge was
     * drawn in it. Otherwise the icon shows only when badges exist, and only the first badge's
     * icon is loaded.
     */
    private fun bindVerifiedBadge(userModel: UserModel?) {
        if (userModel != null && !binding.iconImage.isVisible()) {
            binding.iconImage.setVisible(!userModel.userBadges.isNullOrEmpty())
            userModel.userBadges?.takeIf { it.isNotEmpty() }?.let { safeBadges ->
                ImageLoader.loadSized(
                    context,
                    binding.iconImage,
                    safeBadges[0].badgeIcon,
                    0,
                    0,
                )
            }
        }
    }

    /**
     * Resets all five author-metadata views, including iconImage, which the verified badge also
     * uses.
     */
    private fun hideAuthorMeta() {
        binding.iconImage.hide()
        binding.labelText.hide()
        binding.contentGroup.hide()
        binding.userAvatar.hide()
        binding.commentDate.hide()
    }

    /**
     * Entries are applied in list order on top of a full reset. An UNPIN, UNLIKE or NONE entry
     * hides everything shown by earlier entries, so its position in the list decides what remains
     * visible.
     */
    private fun bindAuthorMetaInfo(comment: CommentModel) {
        hideAuthorMeta()
        if (comment.authorCommentMetaInformationWrapperList != null && comment.authorCommentMetaInformationWrapperList.size > 0) {
            comment.authorCommentMetaInformationWrapperList.forEach { metaInfo ->
                when(AuthorActionTypes.from(metaInfo.actionType)) {
                    AuthorActionTypes.AUTHOR_COMMENT -> {
                        bindAuthorBadge(metaInfo)
                    }

                    AuthorActionTypes.AUTHOR_LIKE -> {
                        // Author likes and pins are drawn only in show mode; in other rows these
                        // entries are ignored.
                        if (fromShow) {
                            bindAuthorLike(metaInfo)
                        }
                    }

                    AuthorActionTypes.AUTHOR_PIN_COMMENT -> {
                        if (fromShow) {
                            bindAuthorPin(metaInfo)
                        }
                    }

                    AuthorActionTypes.AUTHOR_UNPIN_COMMENT,
                    AuthorActionTypes.AUTHOR_UNLIKE,
                    AuthorActionTypes.NONE -> {
                        hideAuthorMeta()
                    }


                    AuthorActionTypes.COMMENT_EDITED,
                    AuthorActionTypes.AUTHOR_REPLY -> {
                        // nothing is shown for these actions
                    }
                }
            }

        } else {
            hideAuthorMeta()
        }

    }

    /**
     * Shows the pin group with the secondary icon as its thumbnail and the secondary text as its
     * title. Null secondary info gives a null url and null text.
     */
    private fun bindAuthorPin(metaInfo: AuthorCommentMetaInformationWrapper) {
        binding.contentGroup.show()
        ImageLoader.loadSized(
            context,
            binding.thumbnail,
            metaInfo.secondaryInfo?.secondaryIconUrl,
            0,
            0
        )
        binding.titleText.text = metaInfo.secondaryInfo?.secondaryText
    }

    private fun bindAuthorLike(metaInfo: AuthorCommentMetaInformationWrapper) {
        binding.commentDate.show()
        binding.userAvatar.show()

        // When secondaryColor is null the text color is left unchanged.
        binding.commentDate.text = metaInfo.secondaryInfo?.secondaryText
        // A string that Color.parseColor cannot parse, for example "#12" or "red-ish", is read as
        // black by parseColorSafely.
        metaInfo.secondaryInfo?.secondaryColor?.let {
            binding.commentDate.setTextColor(
                parseColorSafely(it)
            )
        }
        ImageLoader.loadSized(
            context,
            binding.userAvatar,
            metaInfo.secondaryInfo?.secondaryIconUrl,
            0,
            0
        )
    }

    /**
     * Styles the badge container with a rounded background and 4 dp padding on every side, then
     * fills its label and icon from the secondary info.
     */
    private fun bindAuthorBadge(metaInfo: AuthorCommentMetaInformationWrapper) {
        binding.labelText.show()
        binding.iconImage.show()

        binding.extraLayout.setBackground(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_rounded_corner_4dp_0a3f5c_solid
            )
        )

        binding.extraLayout.setPadding(
            NumberUtils.dpToPx(4, context),
            NumberUtils.dpToPx(4, context),
            NumberUtils.dpToPx(4, context),
            NumberUtils.dpToPx(4, context)
        )

        // Requests a new layout pass after the background and padding change.
        binding.extraLayout.requestLayout()

        binding.labelText.text =
            metaInfo.secondaryInfo?.secondaryText
        ImageLoader.loadSized(
            context,
            binding.iconImage,
            metaInfo.secondaryInfo?.secondaryIconUrl,
            0,
            0
        )
    }

    private fun bindImageContainer(
        imageUrl: String?,
        imageView: ImageView
    ) {
        // A null or empty url leaves the container's visibility unchanged; bindData hides it before
        // the gif and the image are bound, so a recycled view keeps none from its last comment.
        imageUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            binding.cardContainer.show()
            // Width and height are passed as 0, as in every other loadSized call in this view.
            ImageLoader.loadSized(context, imageView, url, 0, 0)
        }
    }

    // User mentions are wrapped in \ufeff, show mentions in \u200c
    private fun buildSpannableComment(
        comment: CommentModel,
        context: Context,
        exploreViewModel: ExploreViewModel
    ): SpannableStringBuilder {
        // Spans are placed on a copy of the raw text, and the markers are kept in it.
        val spannableText = SpannableStringBuilder(comment.comment)

        // The lazy .*? matches each marker pair separately instead of one span across several
        // mentions. Without DOTALL, a pair split by a line break is not matched, and an unpaired
        // marker gets no span.
        val userPattern = Pattern.compile("\ufeff.*?\ufeff")
        val userMatcher: Matcher = userPattern.matcher(comment.comment)

        while (userMatcher.find()) {
            val start: Int = userMatcher.start()
            // The range includes both markers. For example, in "hi " followed by a marker, "bob"
            // and a marker, the span runs from 3 to 8, and taggedUser keeps both markers.
            val end: Int = userMatcher.end()
            val taggedUser = comment.comment.subSequence(start, end).toString()
            val userClickableSpan = UserClickableSpan(
                taggedUser,
                comment,
                exploreViewModel
            )
            // Flag 0 uses the builder's default span behavior.
            spannableText.setSpan(userClickableSpan, start, end, 0)
        }

        val showPattern = Pattern.compile("\u200c.*?\u200c")
        val showMatcher = showPattern.matcher(comment.comment)
        // Runs over the original text, so show spans are added alongside mention spans. They can
        // overlap only if the two marker kinds are nested.
        while (showMatcher.find()) {
            val start: Int = showMatcher.start()
            val end: Int = showMatcher.end()
            val taggedShow = comment.comment.subSequence(start, end).toString()
            val showClickableSpan = ShowClickableSpan(context, taggedShow, comment, exploreViewModel)
            spannableText.setSpan(showClickableSpan, start, end, 0)
        }


        return spannableText
    }

    /**
     * The entry point for each row. The fields must be set before bindData, because the layout,
     * metadata, like and span steps read them during that call.
     */
    fun bind(
        data: CommentModel,
        exploreViewModel: ExploreViewModel?,
        userViewModel: SearchViewModel?,
        fromShow: Boolean,
        showDivider: Boolean,
        itemClickListener: ((CommentModel?, String, Any?) -> Unit)?
    ) {
        this.exploreViewModel = exploreViewModel
        this.userViewModel = userViewModel
        this.fromShow = fromShow
        this.showDivider = showDivider
        this.itemClickListener = itemClickListener

        bindData(data, itemClickListener)
    }


    /**
     * Subtracts one for a deletion. For example, 5 with isDeleted gives "4 Reply", and the suffix
     * stays "Reply" whatever the count.
     */
    fun updateReplyCount(totalCount: Int, isDeleted: Boolean) {
        val count = if(isDeleted) (totalCount -1) else totalCount
        binding.replyText.text = "${count} Reply"
    }
}
