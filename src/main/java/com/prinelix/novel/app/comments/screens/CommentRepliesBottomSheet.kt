/*
 * Shows one comment and its replies in a bottom sheet, and lets the user post, edit, delete, like
 * and report replies, optionally with one image or GIF. The thread is loaded through fetchReplies
 * using the lazily parsed CommentRepliesArgs. The result puts the parent comment in a
 * SingleCommentView and the replies in a CommentAdapter, and both route taps back into this sheet.
 * A post runs postComment, then buildCommentModel and addAttachmentData, then saveComment, which
 * uploads files and passes the returned URLs to processAttachments; that submits the reply and
 * fetches the thread again. The global AppSettings.isNewComment flag decides whether a submit
 * counts as a new reply or an edit, and the companion fields set by create supply the book, post
 * id, author mode and dismiss callback.
 */
package com.prinelix.novel.app.comments.screens

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.customView.SingleCommentView
import com.prinelix.novel.app.comments.model.AuthorActionTypes
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.app.comments.model.UserActionOnCommentBody
import com.prinelix.novel.app.payments.view.CommentEditText
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UidChecker
import com.prinelix.novel.model.ActionOn
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.CommentData
import app.util.NetworkStatus
import app.util.decodeUnicodeEscapes
import app.util.formatDate
import app.databinding.CommentInputBinding
import app.databinding.CommentRepliesBottomSheetBinding
import adapters.CommentAdapter
import java.io.File
import app.events.ReportCommentEvent
import app.events.OpenReviewOptionsEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.viewmodel.SearchViewModel
import app.viewmodel.ExploreViewModel
import app.ui.ToastHelper
import app.share.attachKeyboardListenerToView
import app.share.requestStoragePermission
import app.share.dimenToPx
import app.share.dpToPx
import app.share.focusAndShowKeyboard
import app.share.focusAndShowKeyboardDelayed
import app.share.ImageUtils
import app.share.hide
import app.share.isNotNull
import app.share.isNullOrBlank as isNullOrEmptyValue
import app.share.hasStoragePermission
import app.share.keyboardHeight
import app.share.setVisible
import app.share.show
import ui.viewmodel.CommentRepository
import app.base.BaseBottomSheetFragment

class CommentRepliesBottomSheet :
    BaseBottomSheetFragment<CommentRepliesBottomSheetBinding, SearchViewModel>() {

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity;
     * it loads the thread, uploads reply files, submits and deletes replies.
     */
    private val repliesViewModel: SearchViewModel by activityViewModels()
    /**
     * Also activity-scoped; it carries the like and unlike posts and is handed to the comment
     * views and the adapter.
     */
    private val commentViewModel: ExploreViewModel by activityViewModels()
    /**
     * Filled by the injection in onPreCreate; it is read only after a reply has been submitted, to
     * log that event.
     */
    lateinit var commentsEventsLogger: CommentRepository
    /**
     * Created on first use, which needs an attached context; it shows the parent comment and is
     * added to parentCommentLayout by showParentComment.
     */
    private val singleCommentView: SingleCommentView by lazy {
        createSingleCommentView()
    }

    /**
     * Holds the first item of the latest fetch, or the comment last liked or unliked. The header
     * icons pass it back through itemClickListener, and they guard it with isInitialized because
     * the sheet can be closed before the first result arrives.
     */
    private lateinit var commentDataWithParentAndReplies: CommentModel

    /**
     * Written both when the keyboard closes and by adjustSheetHeight on every global layout pass;
     * onKeyboardVisibilityChanged uses it as the input bar's bottom margin when the input is
     * shown.
     */
    private var keyboardHeight = 0
    /**
     * Index into repliesAdapter.currentList of the reply being edited; the edit menu item sets it
     * and processAttachments reads it to pick the edited reply's id.
     */
    private var editingPosition = 0
    /**
     * Reply total from the latest fetch; performDelete lowers it after removing a reply locally.
     */
    private var totalCount = 0

    /**
     * Parsed on first access, which happens in fetchReplies; parseArguments throws if the bundle
     * has no args.
     */
    private val repliesArgs: CommentRepliesArgs by lazy {
        parseArguments()
    }

    private val repliesAdapter: CommentAdapter by lazy {
        createRepliesAdapter()
    }

    /**
     * Image URL of the reply being edited; showCommentInput and hideCommentInput re-attach it as a
     * preview, and removeAttachment clears it.
     */
    private var imageUrl: String = ""
    /**
     * Mirrors the edit text through the TextWatcher, so a draft survives hiding and reshowing the
     * input and is written back into the field or the placeholder.
     */
    private var commentText: String = ""
    /**
     * True while a preview is attached; postComment then accepts empty text, and updateSendButton
     * disables the attach button.
     */
    private var hasAttachment = false
    /**
     * When this is non-null, buildCommentModel reuses it instead of building a new model.
     */
    private var draftComment: CommentModel? = null
    /**
     * Read by onPickerPermissionResult to choose between the GIF picker and the general image
     * picker.
     */
    private var mediaType: String? = null

    /**
     * Both launchers are registered in onCreate and must be initialised before any picker or
     * permission request starts.
     */
    private lateinit var pickMedia: ActivityResultLauncher<Intent>
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * No view model class is given to the base; the sheet uses the two activity-scoped view models
     * above.
     */
    override fun getViewModelClass(): Class<SearchViewModel>? = null

    override fun onPreCreate() {
        super.onPreCreate()
        // Injection has to come before anything reads commentsEventsLogger.
        RadioLyApplication.instance.getAppComponent().inject(this)
    }

    override fun createBinding(): CommentRepliesBottomSheetBinding {
        return CommentRepliesBottomSheetBinding.inflateView(layoutInflater)
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
    }

    override fun onPostCreate() {
        super.onPostCreate()
    }

    override fun onPreViewCreated() {
        super.onPreViewCreated()

        // The first fetch passes true, so its result also shows the parent comment and fills the
        // emoji row; later fetches only refresh the count and the list.
        fetchReplies(true)
        setHeaderTitle(requireContext().getString(R.string.replies))
        setupRecyclerView()
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An edit chosen in the comments sheet and left unsent does not carry over, so this
        // sheet's first reply is new.
        AppSettings.isNewComment = true
        // Launchers are registered in onCreate because registration has to happen before the
        // fragment reaches STARTED; a picked image comes back to handlePickedImage.
        pickMedia = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handlePickedImage(it)
        }
        // The permission result is routed to onPickerPermissionResult, which opens the picker on a
        // grant.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onPickerPermissionResult(it)
        }
    }

    private fun fetchReplies(isFirstLoad: Boolean) {
        // Each call adds a new observer tied to viewLifecycleOwner, so the observers stop when the
        // sheet's view is destroyed.
        repliesViewModel.loadStoryComments(
            repliesArgs.storyId,
            repliesArgs.entityType,
            repliesArgs.nextPointer,
            repliesArgs.fetchCount,
            repliesArgs.lastFetchedCommentId,
            repliesArgs.parentCommentId,
        ).observe(viewLifecycleOwner){
            // The emitted value is cast to CommentModelWrapper; any other type would throw
            // ClassCastException here.
            handleRepliesResult(isFirstLoad, it as CommentModelWrapper)
        }
    }

    private fun setupListeners() = with(getBinding()) {
        backIconIV.setOnClickListener { onDismissClicked(it) }
        closeIconIV.setOnClickListener { onCloseClicked(it) }

        // Comment Input section listeners
        val commentInput = includeCommentInput

        // Only onTextChanged does work: it keeps commentText equal to the field, including when
        // the code itself sets the text.
        commentInput.etAddComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                commentText = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The keyboard listener reports opened or closed, and the input bar is shown, hidden and
        // repositioned to match.
        commentInput.parentCL.attachKeyboardListenerToView(){ keyboardOpened ->
            onKeyboardVisibilityChanged(commentInput, this, keyboardOpened)
        }
        // Receives rich content inserted by the keyboard, such as a GIF picked in the keyboard.
        commentInput.etAddComment.setKeyBoardInputCallbackListener(object : CommentEditText.KeyboardInputListener {
            override fun onContentReceived(inputContentInfo: InputContentInfoCompat?, flags: Int, opts: Bundle?) {
                // The !! throws if the keyboard sends no content info.
                val path = inputContentInfo!!.linkUri.toString()
                // Only paths ending in .gif are taken, and only while the attach button is
                // enabled, so an existing attachment is never replaced this way.
                if (commentInput.addAttachmentIV.isEnabled && path.endsWith(".gif")) {
                    attachMediaData(path)
                }
            }
        })

        // Tapping the collapsed placeholder opens the full input.
        commentInput.addCommentTV.setOnClickListener { onCommentBoxClicked(it) }
        commentInput.removeAttachmentIV.setOnClickListener { removeAttachment(commentInput, it) }
        commentInput.addAttachmentIV.setOnClickListener { onImageAttachClicked(commentInput, it) }

        commentInput.ibSubmit.setOnClickListener { onSubmitClicked(it) }
    }

    /**
     * Reports the current thread to the caller with the "dismiss" identifier before closing the
     * sheet.
     */
    private fun onDismissClicked(view: View) {
        if (::commentDataWithParentAndReplies.isInitialized) {
            itemClickListener(commentDataWithParentAndReplies, "dismiss")
        }
        dismiss()
    }

    /**
     * Behaves the same as the back icon.
     */
    private fun onCloseClicked(view: View) {
        if (::commentDataWithParentAndReplies.isInitialized) {
            itemClickListener(commentDataWithParentAndReplies, "dismiss")
        }
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // However the sheet closes, an edit left unsent ends with it.
        AppSettings.isNewComment = true
    }

    private fun onKeyboardVisibilityChanged(
        commentInput: CommentInputBinding,
        bindingSelf: CommentRepliesBottomSheetBinding,
        keyboardOpened: Boolean?
    ) {
        // Keyboard closed while the field has focus: store the measured keyboard height, drop the
        // bar to an 8 dp margin and collapse it. Keyboard opened, a null state, or an unfocused
        // field all take the else branch.
        if (keyboardOpened == false && commentInput.etAddComment.hasFocus()) {
            keyboardHeight = keyboardHeight(dialog?.window?.decorView?.rootView)
            val layoutParams = bindingSelf.includeCommentInput.root.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams?.bottomMargin = dpToPx(8, requireContext())
            bindingSelf.includeCommentInput.root.layoutParams = layoutParams
            hideCommentInput()
        } else {
            // Reopens the input and lifts the bar by the last stored keyboardHeight, which is 0
            // until one has been measured.
            showCommentInput()
            val layoutParams = bindingSelf.includeCommentInput.root.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams?.bottomMargin = keyboardHeight
            bindingSelf.includeCommentInput.root.layoutParams = layoutParams
        }
    }

    private fun onCommentBoxClicked(view: View) {
        showCommentInput()
    }

    /**
     * Resets every piece of attachment state together, so postComment, addAttachmentData and
     * updateSendButton all see no attachment afterwards.
     */
    private fun removeAttachment(commentInput: CommentInputBinding, view: View) {
        // An empty tag makes addAttachmentData add no file and makes updateAttachmentVisibility
        // hide the preview icons.
        commentInput.attachmentIV.tag = ""
        commentInput.attachmentIV.setImageDrawable(null)
        imageUrl = ""
        commentInput.imageContainer.visibility = View.GONE
        hasAttachment = false
        updateSendButton()
    }

    /**
     * The enabled check stops a second attachment, because updateSendButton disables this button
     * while one is attached.
     */
    private fun onImageAttachClicked(commentInput: CommentInputBinding, view: View) {
        if (commentInput.addAttachmentIV.isEnabled) {
            // Hides the keyboard before the picker or permission dialog appears.
            CommonLib.hideKeyboardForView(view)
            mediaType = "IMAGE"
            requestMediaPermission(false)
        }
    }

    private fun onSubmitClicked(view: View) {
        postComment(view)
    }

    /**
     * Both the first load and a refresh after submit end here; only the first load draws the
     * parent comment and the emoji row.
     */
    private fun handleRepliesResult(isFirstLoad: Boolean, result: CommentModelWrapper) {
        // Stored even when the list is null, so the count can change without the list changing.
        totalCount = result.totalCount
        result.commentModelList?.let {
            // Element 0 is the parent comment, and its replies list is what the adapter shows.
            commentDataWithParentAndReplies = it[0]
            if (isFirstLoad) {
                // showParentComment adds the view again, so it has to run only on the first load.
                showParentComment(it[0])
                addEmojiViews(result.emojiUrlList)
                repliesAdapter.submitList(it[0].replies)
            } else {
                // On a refresh the parent view's reply count is updated instead of rebinding it.
                singleCommentView.updateReplyCount(result.totalCount, false)
                repliesAdapter.submitList(it[0].replies)
            }
        }
    }

    /**
     * Builds a row of tappable emoji labels separated by fixed spaces; with a null list the
     * container is left as it is.
     */
    private fun addEmojiViews(emojiList: ArrayList<String>?) {
        emojiList ?: return
        val emojis = emojiList.map { emo ->
            emo.decodeUnicodeEscapes()
        }

        val views = emojis.map { emoji ->
            TextView(requireContext()).apply {
                text = emoji
                textSize = 20f
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                setOnClickListener { onEmojiClicked(emoji, it) }
            }
        }

        val emojiContainer = getBinding().includeCommentInput.emojiView
        // Cleared first so a repeated call does not duplicate the row.
        emojiContainer.removeAllViews()

        // The spaces at the two ends are wider than the gaps between emojis.
        val edgeWidth = 35.dimenToPx()
        val middleWidth = 32.dimenToPx()

        emojiContainer.addView(Space(emojiContainer.context).apply {
            layoutParams = LinearLayout.LayoutParams(edgeWidth, 0)
        })

        // With three emojis the loop adds edge, E1, gap, E2, gap, E3, gap; the trailing gap is
        // then removed and an edge added, giving 7 children.
        views.forEach { view ->
            emojiContainer.addView(view)
            emojiContainer.addView(Space(emojiContainer.context).apply {
                layoutParams = LinearLayout.LayoutParams(middleWidth, 0)
            })
        }
        // With an empty list the only child is the leading edge space, so this removes it and the
        // row ends with just the closing edge space.
        if (emojiContainer.childCount > 0) {
            emojiContainer.removeViewAt(emojiContainer.childCount - 1)
        }
        emojiContainer.addView(Space(emojiContainer.context).apply {
            layoutParams = LinearLayout.LayoutParams(edgeWidth, 0)
        })
    }

    private fun onEmojiClicked(emoji: String, view: View) {
        insertEmoji(emoji)
    }

    /**
     * Inserts the emoji at the caret and moves the caret past it.
     */
    private fun insertEmoji(emoji: String) {
        val edit = getBinding().includeCommentInput.etAddComment
        val text = edit.text
        val start = edit.selectionStart
        if (text.isNotNull()) {
            text?.insert(start, emoji)
        } else {
            edit.setText(emoji)
        }
        // For example, with the caret at 5 and an emoji of two UTF-16 chars, the caret moves to 7.
        edit.setSelection(start + emoji.length)
    }

    /**
     * Checks run in order: login, connectivity, empty text without an attachment, then length;
     * each failure shows a message and returns before the input is cleared.
     */
    private fun postComment(view: View) {
        CommonLib.hideKeyboardForView(view)
        if (!CommonLib.isLoggedIn()) {
            CommonLib.showToast(context?.getString(R.string.Please_log_in_first))
            return
        }
        // Shows a snackbar on the tapped view and returns without posting.
        if (!NetworkStatus.from(RadioLyApplication.instance).refreshConnectivity()) {
            CommonLib.showSnackbar(view, "जरा अपना इंटरनेट कनेक्शन चला दो!")
            return
        }

        // Read from the field itself; this local shadows the commentText field.
        val commentText = getBinding().includeCommentInput.etAddComment.text.toString()
        if (commentText.isEmpty() && !hasAttachment) {
            CommonLib.showToast("you cannot post empty comment!")
            return
        }
        // Counted in chars: 1150 passes and 1151 is rejected.
        if (commentText.length > 1150) {
            CommonLib.showToast("You have reached the maximum character limit of 1150.")
            return
        }
        // Clearing the field fires the TextWatcher, which empties the commentText field too. The
        // text was already captured above, so the post still has it.
        clearCommentInput()

        val fullname = CommonLib.getFullName()?.trim()
        // addAttachmentData reads the attachment tag, which is cleared only later in
        // onSubmitSuccess, so the attachment still reaches the model here.
        val model = buildCommentModel(commentText, fullname)?.let(::addAttachmentData)
        model?.let(::saveComment)
    }

    private fun vibrate() {
        // The cast needs a non-null context, because a null result cannot be cast to Vibrator.
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect needs API 26; older versions use the millisecond overload. Both vibrate
        // for 50 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(50)
        }
    }

    /**
     * Without a draft, a new model is built from the current user and the static bookModel; with a
     * draft, the text is replaced and every media URL is reset for processAttachments to fill
     * again.
     */
    private fun buildCommentModel(text: String, fullName: String?): CommentModel? {
        var model = draftComment
        if (model == null) {
            model = CommentModel(
                text,
                fullName,
                CommonLib.getProfileImageUrl(),
                bookModel.chapterModel?.chapterId,
                CommonLib.getUid()
            )
            // A chapter id makes the entity type "chapter"; otherwise it is "book".
            model.entityType = bookModel.chapterModel?.chapterId?.let { "chapter" } ?: "book"
            model.authorId = bookModel.authorInfo?.uid
            model.bookId = bookModel.bookId
        } else {
            model.apply {
                comment = text
                gifUrl = ""
                voiceMessageUrl = ""
                imageUrl = ""
            }
        }
        return model
    }

    /**
     * When called from attachMediaData the flag is true, which skips re-attaching imageUrl; that
     * is what stops the two methods from calling each other in a loop.
     */
    private fun showCommentInput(calledFromImageAttachment: Boolean = false) = with(getBinding().includeCommentInput) {
        emojiView.show()
        etAddComment.show()

        // Restores the image of a reply being edited when the input opens for any other reason.
        if (calledFromImageAttachment.not() && imageUrl.isNotEmpty()) {
            attachMediaData(imageUrl, true)
        }
        ibSubmit.show()
        addCommentTV.hide()
        // Writes the draft back into the field and puts the caret at its end, so reopening keeps
        // what was typed.
        if (commentText.isNullOrEmptyValue()){
            etAddComment.setText("")
        }else{
            etAddComment.setText(commentText)
            etAddComment.setSelection(commentText.length)
        }
        etAddComment.requestFocus()
        // After an attachment the keyboard is shown after 1000 ms rather than straight away.
        if (calledFromImageAttachment) {
            etAddComment.focusAndShowKeyboardDelayed(1000L)
        } else {
            etAddComment.focusAndShowKeyboard()
        }
    }

    /**
     * Collapses the input to the placeholder without losing the draft or the attachment preview.
     */
    private fun hideCommentInput() = with(getBinding().includeCommentInput) {
        etAddComment.setVisible(false)
        ibSubmit.setVisible(false)
        etAddComment.clearFocus()

        if (imageUrl.isNotEmpty()) {
            // showInput is false so the preview is redrawn without reopening the input this method
            // is closing.
            attachMediaData(imageUrl, true, showInput = false)
        }
        addCommentTV.setVisible(true)
        // The placeholder shows the draft text, or nothing when there is none.
        if (commentText.isNullOrEmptyValue()){
            addCommentTV.setText("")
        }else{
            addCommentTV.setText(commentText)
        }

        emojiView.setVisible(false)
        emojiView.setVisible(false)
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it; AlertDialog buttons
     * dismiss it on click.
     */
    private fun confirmDeleteComment(view: View, model: CommentModel, position: Int) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage("Are you sure you want to delete this comment?")
            .setCancelable(false)
            .setNegativeButton("Cancel") { dialog, _ -> onDeleteCancelled(dialog) }
            .setPositiveButton("Delete") { dialog, _ -> performDelete(view, position, model, dialog) }

        val alert = builder.create()
        alert.show()
    }

    private fun onDeleteCancelled(dialog: DialogInterface) {
        dialog.cancel()
    }

    /**
     * Removes the reply locally and then asks the view model to delete it; with no connection,
     * nothing changes.
     */
    private fun performDelete(view: View, position: Int, model: CommentModel, dialog: DialogInterface) {
        if (!NetworkStatus.from(RadioLyApplication.instance).refreshConnectivity()) {
            CommonLib.showSnackbar(view, "जरा अपना इंटरनेट कनेक्शन चला दो!")
            return
        }
        // A new list is built because ListAdapter ignores a submitList call with the same
        // instance; position must be a valid index into currentList.
        val updatedList = repliesAdapter.currentList.toMutableList().apply {
            removeAt(position)
        }
        repliesAdapter.submitList(updatedList)

        singleCommentView.updateReplyCount(totalCount--,true)
        repliesViewModel.deleteComment(model)
    }

    /*==============================
        Bottom Sheet Dialog Setup
    ===============================*/

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet uses the custom theme and bottom sheet animation styles.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        dialog.window?.apply {
            // ADJUST_RESIZE makes the window shrink for the keyboard, which adjustSheetHeight then
            // measures.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Set animation for entrance and exit
            attributes.windowAnimations = R.style.BottomSheetAnimation
        }

        // The sheet view exists only once the dialog is shown, so the behaviour is set up in the
        // show listener.
        dialog.setOnShowListener { dialogInterface ->
            setupBottomSheet(dialog, dialogInterface)
        }

        // Outside taps and the back key do not close the sheet; the header icons dismiss it
        // through their handlers.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    /** Setup bottom sheet behavior */
    private fun setupBottomSheet(dialog: Dialog, dialogInterface: DialogInterface) {
        // Any failure here, such as the dialog not being a BottomSheetDialog, is recorded to
        // Crashlytics and the sheet keeps its default behaviour.
        try {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                // Dragging is turned off, so the user cannot swipe the sheet closed.
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                behavior.isDraggable = false

                // Adjust sheet height when keyboard is shown or hidden
                val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    adjustSheetHeight(dialog, sheet)
                }
                sheet.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

                // Set initial height
                sheet.post {
                    expandSheet(sheet, behavior)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /** Adjust height of sheet based on keyboard */
    private fun adjustSheetHeight(dialog: Dialog, sheet: FrameLayout) {
        // The visible frame ends above the keyboard, so screen height minus its bottom gives the
        // keyboard height.
        val rect = Rect()
        (dialog as BottomSheetDialog).window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val screenHeight = dialog.window?.decorView?.height ?: 0
        keyboardHeight = screenHeight - rect.bottom
        val layoutParams = sheet.layoutParams

        // For example, with a 2000 px screen: a bottom at 1200 gives 800 > 300, so the height is
        // 1200; a bottom at 1950 gives 50, so the height is 1600.
        layoutParams.height = if (keyboardHeight > screenHeight * 0.15) {
            screenHeight - keyboardHeight
        } else {
            (screenHeight * 0.8).toInt()
        }

        sheet.layoutParams = layoutParams
    }

    /** Expand the sheet to 80% of the screen height */
    private fun expandSheet(sheet: FrameLayout, behavior: BottomSheetBehavior<FrameLayout>) {
        // For example, a 2400 px display gives a 1920 px sheet.
        val screenHeight = resources.displayMetrics.heightPixels
        val peekHeight = (screenHeight * 0.8).toInt()
        val layoutParams = sheet.layoutParams
        layoutParams.height = peekHeight
        sheet.layoutParams = layoutParams

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    companion object {
        /**
         * Builds the sheet with its bundle and writes the caller's values into companion fields,
         * which every instance reads.
         */
        fun create(
            args: CommentRepliesArgs,
            authorMode: Boolean = false,
            postId: String = "",
            bookModel: BookModel?,
            itemClickListener: (Any?, Any?) -> Unit,
        ): CommentRepliesBottomSheet {
            val sheet = CommentRepliesBottomSheet()
            // parseArguments reads only the parcelable stored under "comment_reply_args".
            val bundle = Bundle().apply {
                putParcelable("comment_reply_args", args)
                putString("storyId", args.storyId)
                putString("entityType", args.entityType)
                putInt("nextPointer", args.nextPointer)
                putBoolean("fetchCount", args.fetchCount)
                putString("lastFetchedCommentId", args.lastFetchedCommentId)
                putString("commentId", args.parentCommentId)
            }
            // Companion fields are shared by all instances, so the latest create call decides what
            // every open sheet sees.
            this.itemClickListener = itemClickListener
            this.postId = postId
            this.authorMode = authorMode
            // A null bookModel leaves any earlier value in place; if none was ever set, reading it
            // throws.
            bookModel?.let { this.bookModel = it }
            sheet.arguments = bundle
            return sheet
        }

        private lateinit var postId: String
        private lateinit var itemClickListener: (Any?, Any?) -> Unit
        private var authorMode = false
        private lateinit var bookModel: BookModel
    }

    /**
     * Arguments for one replies fetch; fetchReplies passes these fields to loadStoryComments.
     */
    data class CommentRepliesArgs(
        val storyId: String?,
        val parentCommentId: String,
        val entityType: String,
        val nextPointer: Int,
        val fetchCount: Boolean,
        val lastFetchedCommentId: String?
    ) : Parcelable {
        /**
         * Fields are read back in the same order writeToParcel writes them; the two non-null
         * strings are asserted with !!.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(storyId)
            parcel.writeString(parentCommentId)
            parcel.writeString(entityType)
            parcel.writeInt(nextPointer)
            // The boolean is stored as 1 or 0 and read back as != 0.
            parcel.writeInt(if (fetchCount) 1 else 0)
            parcel.writeString(lastFetchedCommentId)
        }

        override fun describeContents(): Int = 0

        /**
         * Android looks up a Parcelable's creator by the name CREATOR, which this companion
         * provides.
         */
        companion object CREATOR : Parcelable.Creator<CommentRepliesArgs> {
            override fun createFromParcel(parcel: Parcel): CommentRepliesArgs = CommentRepliesArgs(parcel)

            override fun newArray(size: Int): Array<CommentRepliesArgs?> = arrayOfNulls(size)
        }
    }

    private fun parseArguments(): CommentRepliesArgs {
        // API 33 and later use the type-safe getParcelable; older versions use the deprecated
        // untyped one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "comment_reply_args",
                CommentRepliesArgs::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("comment_reply_args")
        } ?: throw IllegalStateException("Arguments are missing")
    }

    private fun createSingleCommentView(): SingleCommentView {
        return SingleCommentView(requireContext())
    }

    /**
     * Only RESULT_OK is handled; a cancelled picker leaves everything as it was.
     */
    private fun handlePickedImage(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val filePathUri: Uri? = data?.data
            if (filePathUri != null) {
                val filePath = ImageUtils.getPathFromUri(filePathUri)
                // The tag is set to the resolved file path first, so attachMediaData is called
                // with updateTag false and keeps it.
                getBinding().includeCommentInput.attachmentIV.tag = filePath
                FirebaseCrashlytics.getInstance()
                val crashlytics = FirebaseCrashlytics.getInstance()
                val exceptionCrashlytics = FirebaseCrashlytics.getInstance()
                try {
                    // A null path throws here, and the exception is caught and recorded.
                    attachMediaData(filePath!!, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                    exceptionCrashlytics.recordException(e)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    crashlytics.recordException(e)
                }
            } else {
                CommonLib.showToast("Something went wrong")
            }
        }
    }

    private fun onPickerPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            if (mediaType == "GIF") {   // choose image vs GIF
                launchImagePicker(true)
            } else {
                launchImagePicker(false)
            }
        } else {
            ToastHelper.showToast(requireContext(), getString(R.string.cannot_access_picker_message))
        }
    }

    /**
     * With permission already held the picker opens directly; otherwise the request goes through
     * the registered launcher.
     */
    private fun requestMediaPermission(isGif: Boolean) {
        if (hasStoragePermission()) {
            launchImagePicker(isGif)
            return
        }
        requestStoragePermission(requestPermissionLauncher) { isGranted ->
            if (isGranted) {
                launchImagePicker(isGif)
            } else {
                ToastHelper.showToast(requireContext(), getString(R.string.cannot_access_picker_message))
            }
        }
    }

    /**
     * An ACTION_PICK intent filtered to GIFs or to any image, wrapped in a chooser; the result
     * arrives in handlePickedImage.
     */
    private fun launchImagePicker(isGif: Boolean) {
        val pickIntent = Intent().apply {
            type = if (isGif) "image/gif" else "image/*"
            action = Intent.ACTION_PICK
        }
        pickMedia.launch(Intent.createChooser(pickIntent, "Select Picture"))
    }

    private fun saveComment(model: CommentModel){
        // The progress bar stays visible until submitComment in processAttachments responds.
        getBinding().progressBar.show()
        repliesViewModel.replyToComment(model).observe(viewLifecycleOwner){
            processAttachments(model, it as ArrayList<CommentData>)
        }
    }

    /**
     * Copies each uploaded file's URL onto the model by fileType. For example, "image/gif"
     * contains both "gif" and "image", but the gif check comes first and return@forEach moves on,
     * so only gifUrl is set.
     */
    private fun processAttachments(model: CommentModel, response : ArrayList<CommentData>){
        response.forEach {
            it.fileType?.let {fType->
                if (fType.contains("gif") && (it.s3Url?.isNotEmpty() == true)){
                    model.gifUrl = it.s3Url
                    return@forEach
                }
            }
            it.fileType?.let {fType->
                if (fType.contains("audio") && (it.s3Url?.isNotEmpty() == true)){
                    model.voiceMessageUrl = it.s3Url
                    return@forEach
                }
            }
            it.fileType?.let {fType->
                if (fType.contains("image") && (it.s3Url?.isNotEmpty() == true)){
                    model.imageUrl = it.s3Url
                }
            }
        }
        // A false isNewComment here means an edit is in progress, because the edit menu item sets
        // it false. In that case objId points at the reply at editingPosition, and a
        // COMMENT_EDITED action replaces AUTHOR_COMMENT.
        val finalModel = model.clone().apply {
            // parentId links the reply to the thread's parent comment.
            parentId = repliesArgs.parentCommentId
            if (AppSettings.isNewComment)
                userActionOnCommentBody = UserActionOnCommentBody(AuthorActionTypes.AUTHOR_COMMENT.type,CommonLib.getUid() ?: "")
            else{
                // With an empty reply list, an edit submit sets no objId and no action body.
                if (repliesAdapter.currentList.isNotEmpty()){
                    objId = repliesAdapter.currentList[editingPosition].commentId
                    userActionOnCommentBody = UserActionOnCommentBody(AuthorActionTypes.COMMENT_EDITED.type,CommonLib.getUid()?:"")
                }
            }
        }

        // On the response: hide progress, show the toast (which also resets the edit flag),
        // refetch the thread, clear the attachment, then log the reply.
        repliesViewModel.submitComment(finalModel).observe(viewLifecycleOwner){response->
            getBinding().progressBar.hide()
            showSubmitToast()
            // Only this refresh passes false, so the parent view is not added again.
            fetchReplies(false)
            onSubmitSuccess()
            lifecycleScope.launch {
                commentsEventsLogger.replySubmitted(
                    repliesArgs.parentCommentId,
                    CommonLib.getUid(),
                    bookModel.chapterModel?.chapterId.orEmpty(),
                    bookModel.bookId.orEmpty(),
                    formatDate(System.currentTimeMillis()),
                    model.authorId == CommonLib.getUid()
                )
            }
        }
    }

    /**
     * Reads the edit flag before resetting it, so the message matches the submit that just
     * finished.
     */
    private fun showSubmitToast(){
        if (AppSettings.isNewComment){
            CommonLib.showToast("Your comment has been posted!")
        }else{
            CommonLib.showToast("Your comment has been updated!")
        }
        AppSettings.isNewComment = true
    }

    /**
     * With updateTag false, the tag already set by the caller is kept. The input is then reopened
     * with calledFromImageAttachment true, unless showInput is false.
     */
    fun attachMediaData(path: String, updateTag: Boolean = true, showInput: Boolean = true): Unit = with(getBinding().includeCommentInput) {
        // Glide loads either a local path or a URL; setting hasAttachment before updateSendButton
        // disables the attach button.
        if (updateTag) attachmentIV.tag = path
        imageContainer.show()
        Glide.with(this@CommentRepliesBottomSheet).load(path).into(attachmentIV)
        hasAttachment = true
        updateSendButton()
        updateAttachmentVisibility()
        if (showInput) showCommentInput(true)
    }

    /**
     * The attachment tag decides the route. An http path is set as imageUrl and also as gifUrl. A
     * local path adds two upload entries for the same file, one "image"/"png" and one "gif"/"gif".
     * An empty tag adds nothing and sets gifUrl to empty.
     */
    private fun addAttachmentData(model: CommentModel): CommentModel {
        val commentData = ArrayList<CommentData>()
        getBinding().includeCommentInput.attachmentIV.tag?.toString()?.takeIf { it.isNotEmpty() }?.let { path ->
            if (path.startsWith("http", ignoreCase = true)) {
                model.imageUrl = path
            } else {
                commentData.add(CommentData("image", File(path), "image", "png"))
            }
        }
        getBinding().includeCommentInput.attachmentIV.tag?.toString()?.let { path ->
            if (path.isNotEmpty() && !path.startsWith("http", ignoreCase = true)) {
                commentData.add(CommentData("image", File(path), "gif", "gif"))
            } else {
                model.gifUrl = path
            }
        }
        // Replaced on each call, so entries from an earlier post are not sent again.
        model.commentData = commentData
        return model
    }

    fun updateAttachmentVisibility() = with(getBinding().includeCommentInput) {
        // The preview and its remove icon show only when the tag is not null or blank by that
        // helper's rule.
        val hasImg = !attachmentIV.tag.isNullOrEmptyValue()
        attachmentIV.setVisible(hasImg)
        removeAttachmentIV.setVisible(hasImg)
    }

    fun updateSendButton() = with(getBinding().includeCommentInput) {
        // The attach button is enabled only while nothing is attached, and it is tinted with
        // text100 while an attachment is present.
        val isSendBtnEnabled: Boolean = !hasAttachment
        addAttachmentIV.isEnabled = isSendBtnEnabled
        val iconColorRes = if (hasAttachment) R.color.text100 else android.R.color.white
        addAttachmentIV.setColorFilter(
            ContextCompat.getColor(requireContext(), iconColorRes),
            PorterDuff.Mode.MULTIPLY
        )
    }

    private fun showParentComment(commentModel: CommentModel) = with(getBinding()){
        // Like and unlike on the parent comment both post through commentViewModel, then submit a
        // clone carrying the AUTHOR_LIKE or AUTHOR_UNLIKE action; nothing happens while bookModel
        // is null.
        singleCommentView.bind(commentModel, commentViewModel, repliesViewModel, false, true) { data, identifier, view ->
            if (identifier == "isLiked:true") {
                if (bookModel.isNotNull()) {
                    commentDataWithParentAndReplies = data!!
                    commentViewModel.postComment(
                        data,
                        "comment",
                        1,
                        bookModel.bookId,
                        ActionOn.Chapter.value
                    ).observe(context as LifecycleOwner){
                    }
                    // The action body goes on a clone, so data itself is not given a
                    // userActionOnCommentBody.
                    val copyParentObj = data.clone()
                    val userActionOnCommentBody = UserActionOnCommentBody(AuthorActionTypes.AUTHOR_LIKE.type, CommonLib.getUid() ?: "")
                    vibrate()
                    copyParentObj.userActionOnCommentBody = userActionOnCommentBody
                    repliesViewModel.submitComment(copyParentObj)
                }
            } else if (identifier == "isLiked:false") {
                if (bookModel.isNotNull()) {
                    commentDataWithParentAndReplies = data!!
                    commentViewModel.postComment(
                        data,
                        "comment",
                        8,
                        bookModel.bookId,
                        ActionOn.Chapter.value
                    ).observe(context as LifecycleOwner){
                    }
                    val copyParentObj = data.clone()
                    val userActionOnCommentBody = UserActionOnCommentBody(AuthorActionTypes.AUTHOR_UNLIKE.type, CommonLib.getUid() ?: "")
                    vibrate()
                    copyParentObj.userActionOnCommentBody = userActionOnCommentBody
                    repliesViewModel.submitComment(copyParentObj)
                }
            }
        }
        // Called only on the first load, because a view added a second time would throw.
        parentCommentLayout.addView(singleCommentView)
    }

    private fun setHeaderTitle(headerTitle: String) = with(getBinding()){
        headerTitleTV.text = headerTitle
        // Both the placeholder and the field show the add-a-reply hint.
        includeCommentInput.addCommentTV.hint = requireContext().getString(R.string.add_a_reply)
        includeCommentInput.etAddComment.hint = requireContext().getString(R.string.add_a_reply)
    }

    private fun setupRecyclerView() = with(getBinding()) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = repliesAdapter
    }

    /**
     * Built lazily with requireActivity and the static bookModel and authorMode, so create must
     * have run before the adapter is first used.
     */
    private fun createRepliesAdapter(): CommentAdapter {
        return CommentAdapter(commentViewModel,
            repliesViewModel, authorMode, true, requireActivity(),
            bookModel = bookModel, tag = "inflate_replies") { commentModel, identifier, view, position ->
            if (identifier == "popup_menu") {
                if (commentModel.commentCreatorUid != null && (CommonLib.isCurrentUser(commentModel.commentCreatorUid) || UidChecker.isCurrentUserInUidList())) {
                    // In author mode with no postId the options go out as an event; otherwise the
                    // local popup opens when there is an anchor view, with a null position treated
                    // as 0.
                    if (TextUtils.isEmpty(postId) && authorMode) {
                        EventBus.getDefault().post(
                            OpenReviewOptionsEvent(commentModel, null, true, postId, bookModel)
                        )
                    } else if (view != null) {
                        showCommentMenu(view, commentModel, position ?: 0)
                    }
                } else if (commentModel.authorId != null && (CommonLib.isCurrentUser(commentModel.authorId) || UidChecker.isCurrentUserInUidList())) {
                    if (TextUtils.isEmpty(postId) && authorMode) {
                        EventBus.getDefault().post(
                            OpenReviewOptionsEvent(commentModel, null, true, postId, bookModel)
                        )
                    } else if (view != null) {
                        showCommentMenu(view, commentModel, position ?: 0)
                    }
                } else {
                    if (TextUtils.isEmpty(postId) && authorMode) {
                        EventBus.getDefault().post(
                            OpenReviewOptionsEvent(commentModel, null, false, postId, bookModel)
                        )
                    } else if (view != null) {
                        showCommentMenu(view, commentModel, position ?: 0)
                    }
                }
            } else if (identifier == "isLiked:false") {
                commentDataWithParentAndReplies = commentModel
                commentViewModel.postComment(
                    commentModel,
                    "comment",
                    8,
                    bookModel.bookId,
                    ActionOn.Chapter.value
                ).observe(context as LifecycleOwner){
                }
                val copyParentObj = commentModel.clone()
                val userActionOnCommentBody = UserActionOnCommentBody(AuthorActionTypes.AUTHOR_UNLIKE.type, CommonLib.getUid() ?: "")
                vibrate()
                copyParentObj.userActionOnCommentBody = userActionOnCommentBody
                repliesViewModel.submitComment(copyParentObj)
            } else if (identifier == "isLiked:true") {
                commentDataWithParentAndReplies = commentModel
                commentViewModel.postComment(
                    commentModel,
                    "comment",
                    1,
                    bookModel.bookId,
                    ActionOn.Chapter.value
                ).observe(context as LifecycleOwner){
                }
                val copyParentObj = commentModel.clone()
                val userActionOnCommentBody = UserActionOnCommentBody(AuthorActionTypes.AUTHOR_LIKE.type, CommonLib.getUid() ?: "")
                vibrate()
                copyParentObj.userActionOnCommentBody = userActionOnCommentBody
                repliesViewModel.submitComment(copyParentObj)
            }
        }
    }

    private fun showCommentMenu(
        anchor: View,
        model: CommentModel,
        position: Int,
        requestFromReply: Boolean = false
    ) {
        // The click listener is set before inflate and show, and configureMenu trims the inflated
        // items first.
        with(PopupMenu(context, anchor)) {

            setOnMenuItemClickListener { onMenuItemClicked(anchor, model, position, it) }
            this.inflate(R.menu.story_item_men)
            configureMenu(this.menu, model, requestFromReply)
            show()
        }
    }

    /**
     * Share is always removed and delete is removed when logged out. For someone else's reply,
     * edit and delete go; for your own reply, report goes. With requestFromReply false the pin
     * item is removed and the method returns early.
     */
    private fun configureMenu(menu: Menu, model: CommentModel, requestFromReply: Boolean) {
        val currentUserId = CommonLib.getUid()
        val isLoggedIn = CommonLib.isLoggedIn()
        val isOwnComment = model.commentCreatorUid == currentUserId
        val isAuthors = model.authorId == currentUserId
        UidChecker.isCurrentUserInUidList()

        menu.removeItem(R.id.item_share_story)
        if (!isLoggedIn) menu.removeItem(R.id.item_delete_story)
        if (isOwnComment) {
            menu.removeItem(R.id.item_report_comment)
        } else {
            menu.removeItem(R.id.edit_comment)
            menu.removeItem(R.id.item_delete_story)
        }
        if (!requestFromReply) {
            menu.removeItem(R.id.pin_comment)
            return
        }
        // Only the book's author keeps the pin item, with its title reflecting the current pinned
        // state.
        if (isAuthors) {
            menu.findItem(R.id.pin_comment).title = if (model.isPinned) "Unpin Comment" else "Pin Comment"
        } else {
            menu.removeItem(R.id.pin_comment)
        }
    }

    private fun onMenuItemClicked(
        view: View,
        model: CommentModel,
        position: Int,
        item: MenuItem
    ): Boolean {
        // Returns true for every item, so the click is always consumed.
        when (item.itemId) {
            R.id.item_delete_story -> {
                confirmDeleteComment(view, model, position)
            }

            R.id.edit_comment -> {
                // Clearing the isNewComment flag marks the next submit as an edit, as
                // processAttachments reads it.
                AppSettings.isNewComment = false
                // Edit loads the reply's text and image URL into the draft fields and reopens the
                // input, so the next submit replaces this reply.
                editingPosition = position
                commentText = model.comment
                imageUrl = model.imageUrl.orEmpty()
                showCommentInput()
            }

            R.id.item_report_comment -> {
                reportComment(model, position)
            }
        }
        return true
    }

    private fun reportComment(commentModel: CommentModel, position: Int) {
        // Posts a report event on the default EventBus with the comment, its position and a notice
        // text.
        EventBus.getDefault().post(
            ReportCommentEvent(
                "folio_src",
                commentModel, position,
                "This comment is reported and will be removed if it violates our policy guidelines"
            )
        )
    }

    private fun onSubmitSuccess() {
        // Clears the attachment tag, preview, imageUrl and hasAttachment after a successful
        // submit.
        removeAttachment(getBinding().includeCommentInput, getBinding().includeCommentInput.attachmentIV)
        updateSendButton()
        CommonLib.markCommentPosted()
    }

    /**
     * Collapses the input to the placeholder; setText fires the TextWatcher, which clears the
     * commentText draft as well.
     */
    private fun clearCommentInput() = with(getBinding().includeCommentInput){
        etAddComment.setVisible(false)
        etAddComment.setText("")
        etAddComment.clearFocus()
        addCommentTV.setVisible(true)
        addAttachmentIV.setVisible(true)
        addAttachmentIV.setVisible(true)
    }
}
