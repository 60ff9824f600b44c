/*
 * Shows the comments of a book or chapter in a bottom sheet and lets the user page through them,
 * post, edit, delete, report, pin and like comments, and open replies. The first page is fetched
 * by loadComments and handled by onCommentsLoaded, which stores the page wrapper and the list. The
 * scroll listener then calls loadNextPage, and onCommentsPageLoaded appends each further page,
 * using the wrapper's nextPtr and lastFetchedCommentId as the cursor. A post runs submitComment,
 * buildCommentModel, attachImageData and loadAttachments, which uploads files before submitting,
 * and ends in onCommentPosted, which reloads the list. The app-wide AppSettings.isNewComment flag,
 * together with editingPosition and editingComment, decides whether a submit creates a comment or
 * edits one.
 */
package com.prinelix.novel.app.comments.screens

import adapters.CommentAdapter
import adapters.MenuItemAdapter
import ui.viewmodel.CommentRepository
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBottomSheetFragment
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.AuthorActionTypes
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.app.comments.model.UserActionOnCommentBody
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UidChecker
import com.prinelix.novel.model.ActionOn
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.CommentCreateResponseModelWrapper
import com.prinelix.novel.model.CommentData
import app.util.CoroutineLauncher
import app.util.NetworkStatus
import app.databinding.PopupMenuDarkBinding
import app.databinding.ReadAllCommentsSheetBinding
import org.greenrobot.eventbus.EventBus
import app.events.LabelledValueDetails
import app.events.ReportCommentEvent
import app.events.ReplyScreenEvent
import kotlinx.coroutines.launch
import app.ui.ToastHelper
import app.share.ImageUtils
import app.share.attachKeyboardListenerToView
import app.share.dimenToPx
import app.share.dpToPx
import app.share.focusAndShowKeyboard
import app.share.focusAndShowKeyboardDelayed
import app.share.hasStoragePermission
import app.share.hide
import app.share.isNotNull
import app.share.isNullOrBlank
import app.share.isVisible
import app.share.keyboardHeight
import app.share.requestStoragePermission
import app.share.setVisible
import app.share.show
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel
import java.io.File
import javax.inject.Inject

/**
 * Both view models are taken from the host activity's scope, so they outlive the sheet and are
 * shared with other fragments of that activity that use activityViewModels.
 */
class CommentsBottomSheet : BaseBottomSheetFragment<ReadAllCommentsSheetBinding,SearchViewModel>() {

    /**
     * Filled by the app component in onPreCreate; logReadingDuration uses it to report how long
     * the comments were viewed.
     */
    @Inject
    lateinit var commentsEventsLogger: CommentRepository

    /**
     * Keyboard height in pixels. The global layout listener in setupBottomSheet sets it to decor
     * height minus visible frame bottom, and the keyboard listener reads it back as the input's
     * bottom margin.
     */
    private var keyboardHeight: Int = 0

    /**
     * Set only by newInstance, not through arguments. When null, loadComments, loadNextPage,
     * buildCommentModel and openReplies do nothing, while createCommentsAdapter dereferences it
     * with !!.
     */
    private var bookModel: BookModel? = null
    /**
     * Index into the adapter's currentList of the top-level comment being edited; loadAttachments
     * reads it only when editingComment is null.
     */
    private var editingPosition: Int = 0
    /**
     * Reply being edited from a child popup menu; loadAttachments takes its commentId and then
     * clears it, so the next edit falls back to editingPosition.
     */
    private var editingComment: CommentModel? = null
    /**
     * Blocks further page requests while one is in flight. onCommentsPageLoaded resets it on every
     * page; an empty page also sets nextPtr to -1, which stops paging until the next refresh.
     */
    private var isLoadingMore = false
    /**
     * Gallery picker launcher, registered in onCreate; its result goes to onImagePicked.
     */
    private lateinit var pickMedia: ActivityResultLauncher<Intent>
    /**
     * Permission launcher, registered in onCreate; its callback is onPickerResult.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * True while an image is loaded into the input. It disables the attach button and lets
     * submitComment accept a comment with empty text.
     */
    private var hasAttachment: Boolean = false
    /**
     * The attach click sets this to "IMAGE"; onPickerResult asks for GIF-only media when it holds
     * "GIF".
     */
    private var attachmentType: String? = null
    /**
     * Always replaced by a new ArrayList before it is submitted, so the adapter gets a different
     * list instance on each update.
     */
    private var commentList: ArrayList<CommentModel>? = null


    /**
     * Start, in epoch milliseconds, of the current viewing span; it only counts while isTracking
     * is true.
     */
    private var trackingStartTime: Long = 0L
    /**
     * Viewing time in milliseconds, summed over closed spans, that logReadingDuration reports.
     */
    private var totalReadTime: Long = 0L
    private var isTracking: Boolean = false

    companion object {
        /**
         * The source string goes into the arguments bundle and is read back lazily by
         * sourceArgument; the book model is assigned straight onto the instance.
         */
        fun newInstance(
            bookModel: BookModel?,
            source: String
        ) : CommentsBottomSheet {
            val fragment = CommentsBottomSheet()
            fragment.arguments = bundleOf("source" to source)
            fragment.bookModel = bookModel
            return fragment
        }
    }

    private val commentsViewModel: SearchViewModel by activityViewModels()
    private val actionsViewModel: ExploreViewModel by activityViewModels()


    private val sourceArgument: String? by lazy {
        arguments?.getString("source")
    }

    /**
     * Returning null here leaves the base class without a view model class; the view models used
     * below come from activityViewModels instead.
     */
    override fun getViewModelClass(): Class<SearchViewModel>? {
        return null
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // Injection runs before creation goes on, so commentsEventsLogger is ready before onStop
        // can use it.
        RadioLyApplication.getInstance().getAppComponent().inject(this)
    }

    override fun createBinding(): ReadAllCommentsSheetBinding {
        return ReadAllCommentsSheetBinding.inflate(layoutInflater)
    }
    /**
     * Order matters: setHeader starts the loading shimmer, and loadComments then starts the first
     * fetch, whose observer runs later. The layout manager and listeners are set before any page
     * can arrive.
     */
    override fun onPreViewCreated() {
        super.onPreViewCreated()
        setHeader(requireContext().getString(R.string.comments))
        loadComments(true)
        setupRecyclerView()
        setupListeners()
    }


    private var commentModelWrapper: CommentModelWrapper? = null

    private fun setupRecyclerView() {
        getBinding().recyclerView.layoutManager = LinearLayoutManager(this.requireContext())
    }
    private fun setupListeners() {

        // A pull to refresh restores the shimmer, keeps the spinner going and refetches page 0 as
        // an initial fetch, which rebuilds the list, the adapter binding and the emoji row.
        getBinding().swipeRefreshView.setOnRefreshListener {
            showLoading(false, true)
            loadComments(true)
        }
        getBinding().closeIconIV.setOnClickListener {
            dismiss()
        }
        getBinding().backIconIV.setOnClickListener {
            dismiss()
        }


        // Mirrors the field into commentText, so collapsing and expanding the input can restore
        // the draft. Setting the text to "" elsewhere also clears commentText through this
        // watcher.
        getBinding().headerInclude.etAddComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                commentText = s.toString()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        getBinding().headerInclude.parentCL.attachKeyboardListenerToView { isKeyboardVisible ->

            // Keyboard closed while typing: collapse the input and remember the keyboard height
            if (isKeyboardVisible == false && getBinding().headerInclude.etAddComment.hasFocus()) {
                showCollapsedInput()
                keyboardHeight = keyboardHeight(this.dialog?.window?.decorView?.rootView)

                // While collapsed, the input sits 8dp above the bottom of the sheet.
                val layoutParams = getBinding().headerInclude.root.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.bottomMargin = dpToPx(8, requireContext())
                getBinding().headerInclude.root.layoutParams = layoutParams
            } else {
                showExpandedInput()

                val layoutParams = getBinding().headerInclude.root.layoutParams as? ConstraintLayout.LayoutParams
                // keyboardHeight is already in pixels, so it is used as the margin directly.
                layoutParams?.bottomMargin = keyboardHeight
                getBinding().headerInclude.root.layoutParams = layoutParams
            }
        }
        // Content that the soft keyboard commits is handed to GifCommentListener together with the
        // input binding and this sheet.
        getBinding().headerInclude.etAddComment.setKeyBoardInputCallbackListener(GifCommentListener(this.getBinding().headerInclude,this))
        getBinding().headerInclude.addCommentTV.setOnClickListener {
            showExpandedInput()
        }


        // Removing the attachment clears the image tag that attachImageData reads, the preview and
        // attachmentUrl. It then resets hasAttachment so updateSendButton enables attaching again.
        getBinding().headerInclude.removeAttachmentIV.setOnClickListener {
            getBinding().headerInclude.attachmentIV.tag = ""
            getBinding().headerInclude.attachmentIV.setImageDrawable(null)
            attachmentUrl = ""
            getBinding().headerInclude.imageContainer.visibility = View.GONE
            hasAttachment = false

            updateSendButton()
        }

        // The isEnabled check matters because updateSendButton disables this button while an
        // attachment is present. The keyboard is hidden before the picker opens.
        getBinding().headerInclude.addAttachmentIV.setOnClickListener {
            if (getBinding().headerInclude.addAttachmentIV.isEnabled) {
                CommonLib.hideKeyboard(it)
                attachmentType = "IMAGE"
                checkPermissionAndPick(false)
            }
        }
        getBinding().headerInclude.ibSubmit.setOnClickListener { view ->
            submitComment(view)
        }

    }

    /**
     * A null list leaves the row as it was. The row gets an edge space, each emoji followed by a
     * gap, the trailing gap removed, and a closing edge space. For three emoji that gives
     * S,E,G,E,G,E,S, which is seven children.
     */
    private fun setupEmojiList(emojiUrlList: ArrayList<String>?) {
        emojiUrlList?.let { list ->
            val emojiViews = list.map { emoji ->
                val emojiText = CoroutineLauncher.decodeEmoji(emoji)
                // Each entry is decoded by CoroutineLauncher.decodeEmoji, shown as white 20sp
                // text, and inserted at the cursor when tapped.
                TextView(requireContext()).apply {
                    text = emojiText
                    textSize = 20f
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    setOnClickListener {
                        insertEmoji(emojiText)
                    }
                }
            }

            val emojiContainer = getBinding().headerInclude.emojiView
            emojiContainer.removeAllViews()

            val emojiWidth = 35.dimenToPx()  // padding at both ends of the row
            val gapWidth = 32.dimenToPx()    // width of space between emoji

            emojiContainer.addView(Space(emojiContainer.context).apply {
                layoutParams = LinearLayout.LayoutParams(emojiWidth, 0)
            })

            emojiViews.forEach { view ->

                emojiContainer.addView(view)

                emojiContainer.addView(Space(emojiContainer.context).apply {
                    layoutParams = LinearLayout.LayoutParams(gapWidth, 0)
                })
            }
            // drop the gap after the last emoji
            if (emojiContainer.childCount > 0) {
                // With an empty list the only child at this point is the leading edge space, so
                // that space is removed and the row ends up holding a single edge space.
                emojiContainer.removeViewAt(emojiContainer.childCount - 1)
            }

            emojiContainer.addView(Space(emojiContainer.context).apply {
                layoutParams = LinearLayout.LayoutParams(emojiWidth, 0)
            })
        }
    }


    /**
     * Inserts at selectionStart and moves the cursor past the insertion. With "hi", the cursor at
     * 2 and an emoji two UTF-16 units long, the cursor ends at 4. The TextWatcher then updates
     * commentText.
     */
    private fun insertEmoji(emoji: String) {
        val editText = getBinding().headerInclude.etAddComment
        val editable = editText.text
        val cursorPosition = editText.selectionStart

        // If the field has no Editable, the emoji replaces the content through setText instead.
        if (editable.isNotNull()) {
            editable?.insert(cursorPosition, emoji)
        } else {
            editText.setText(emoji)
        }
        editText.setSelection(cursorPosition + emoji.length)
    }

    /**
     * Targets the chapter when the model has a chapterId and the book otherwise, with entityType
     * matching. Page pointer 0 and an empty last-comment id ask for the first page.
     */
    private fun loadComments(isInitialFetch: Boolean) {
        bookModel?.let { bookModel ->
            val entityId = bookModel.chapterModel?.chapterId ?: bookModel.bookId
            val entityType = if (bookModel.chapterModel?.chapterId != null) "chapter" else "book"
            val storyCommentsLiveData =
                commentsViewModel.fetchStoryComments(
                    entityId,
                    entityType,
                    0,
                    false,
                    ""
                )
            // Each emission is cast to CommentModelWrapper and handled by onCommentsLoaded on the
            // view lifecycle.
            storyCommentsLiveData.observe(viewLifecycleOwner) { comments ->
                onCommentsLoaded(isInitialFetch, comments as CommentModelWrapper)
            }
        }
    }
    /**
     * Hides the shimmer and the refresh spinner, then stores the wrapper so its nextPtr and
     * lastFetchedCommentId drive paging. A null commentModelList leaves the views untouched. An
     * empty one shows the empty layout and hides the list without touching the adapter.
     */
    private fun onCommentsLoaded(isInitialFetch: Boolean, comments: CommentModelWrapper) {
        showLoading(true)
        getBinding().swipeRefreshView.isRefreshing = false
        comments.let { commentModelWrapper ->
            this.commentModelWrapper = commentModelWrapper
            commentModelWrapper.commentModelList?.let { list ->
                getBinding().emptyInclude.contentLayout.setVisible(list.isEmpty())
                getBinding().recyclerView.setVisible(list.isNotEmpty())

            if (getBinding().recyclerView.isVisible()) {
                // The first load, or any load before an adapter exists, also builds the emoji row
                // and attaches the adapter. Later loads only swap the list and force a full rebind
                // with notifyDataSetChanged.
                if (isInitialFetch || getBinding().recyclerView.adapter == null) {
                    commentList = ArrayList(list)
                    setupEmojiList(commentModelWrapper.emojiUrlList)

                    getBinding().recyclerView.adapter = commentsAdapter
                    commentsAdapter.submitList(commentList)
                    // Removing the listener before adding it keeps exactly one scroll listener
                    // registered, however many times pages load.
                    getBinding().recyclerView.removeOnScrollListener(scrollListener)
                    getBinding().recyclerView.addOnScrollListener(scrollListener)
                } else {
                    commentList?.takeIf { it.isNotEmpty() }?.clear()
                    commentList = ArrayList(list)
                    commentsAdapter.submitList(commentList)
                    commentsAdapter.notifyDataSetChanged()
                    getBinding().recyclerView.removeOnScrollListener(scrollListener)
                    getBinding().recyclerView.addOnScrollListener(scrollListener)
                }
              }
            }
        }
    }
    /**
     * Swipe-to-refresh is enabled only at the very top, where canScrollVertically(-1) is false.
     * Paging starts only on a downward scroll while a next page exists and none is loading.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val swipeRefreshEnabled = !recyclerView.canScrollVertically(-1)
            getBinding().swipeRefreshView.isEnabled = swipeRefreshEnabled

            commentModelWrapper?.let { commentModelWrapper ->
                if (commentModelWrapper.nextPtr > -1 && !isLoadingMore && dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    // Loads when the last visible row is within five rows of the end. With 10
                    // visible rows, first 25 and total 40, the check gives 40 >= 40 and loads;
                    // with first 24 it gives 39 and does not.
                    if ((visibleItemCount + firstVisibleItemPosition) + 5 >= totalItemCount) {
                        loadNextPage()
                    }
                }
            }
        }
    }

    /**
     * Asks for the page after the stored wrapper, using its nextPtr and lastFetchedCommentId as
     * the cursor. isLoadingMore is set before the fetch so the scroll listener does not ask again
     * meanwhile.
     */
    private fun loadNextPage() {
        commentModelWrapper?.let { commentModelWrapper ->
            if (commentModelWrapper.nextPtr != -1) {
                bookModel?.let { bookModel ->
                    val entityId = bookModel.chapterModel?.chapterId ?: bookModel.bookId
                    val entityType = if (bookModel.chapterModel?.chapterId != null) "chapter" else "book"

                    getBinding().progressBar.show()
                    isLoadingMore = true

                    val storyCommentsLiveData =
                        commentsViewModel.fetchStoryComments(
                            entityId,
                            entityType,
                            commentModelWrapper.nextPtr,
                            false,
                            commentModelWrapper.lastFetchedCommentId
                        )

                    storyCommentsLiveData.observe(viewLifecycleOwner) { comments ->
                        onCommentsPageLoaded(comments as CommentModelWrapper?)
                    }
                }
            }
        }
    }

    /**
     * The !! below relies on loadNextPage, which only runs with a stored wrapper.
     */
    private fun onCommentsPageLoaded(comments: CommentModelWrapper?) {
        if (comments == null || comments.commentModelList.isEmpty()) {
            // An empty or null page marks the end of the list by setting nextPtr to -1.
            // isLoadingMore is reset so paging can resume once a refresh brings a new nextPtr.
            commentModelWrapper!!.nextPtr = -1
            getBinding().progressBar.hide()
            isLoadingMore = false
        } else {
            // The new page's wrapper replaces the old one, so its cursor serves the next request.
            // The rows are appended to a copy of commentList, so 20 shown plus 20 fetched submits
            // a new list of 40.
            commentModelWrapper = comments
            commentList = ArrayList(commentList ?: emptyList()).apply {
                addAll(comments.commentModelList)
            }
            commentsAdapter.submitList(commentList)
            getBinding().recyclerView.removeOnScrollListener(scrollListener)
            getBinding().recyclerView.addOnScrollListener(scrollListener)
            getBinding().progressBar.hide()
            isLoadingMore = false
        }
    }

    /**
     * Draft text of the input, kept in step by the TextWatcher and filled from the comment when an
     * edit starts.
     */
    private var commentText: String = ""
    /**
     * URL of the image of the comment being edited. showExpandedInput and showCollapsedInput use
     * it to show the preview; a freshly picked image does not set it.
     */
    private var attachmentUrl: String = ""
    private var menuAdapter: MenuItemAdapter? = null

    /**
     * The PopupMenu is only used to inflate and filter a Menu and is never shown itself. The
     * remaining items are shown in a custom PopupWindow by showPopup, and each choice dismisses
     * that window.
     */
    private fun showCommentPopupMenu(
        view: View,
        comment: CommentModel,
        position: Int,
        isParent: Boolean = true
    ) {
        val popupMenu = PopupMenu(requireContext(), view)
        val menu = popupMenu.menu
        // The menu resource is inflated before prepareMenu so its items exist to be removed or
        // retitled.
        popupMenu.inflate(R.menu.story_item_men)
        prepareMenu(
            menu,
            comment,
            isParent
        )

        menuAdapter = MenuItemAdapter { menuItem ->
            when (menuItem.itemId) {
                R.id.item_delete_story -> {
                    showDeleteConfirmation(view, comment, position)
                }
                R.id.edit_comment -> {
                    // The app-wide isNewComment flag is the create-or-edit mode. false means
                    // the next submit is sent as an edit, and showPostedToast sets it back to true
                    // once the post is done.
                    AppSettings.isNewComment = false
                    // A top-level comment is later found by its index in the adapter list, and a
                    // reply by the stored object; loadAttachments checks editingComment first.
                    if (isParent) {
                        editingPosition = position
                    } else {
                        editingComment = comment
                    }
                    commentText = comment.comment
                    attachmentUrl = comment.imageUrl ?: ""
                    // Because attachmentUrl is now set, showExpandedInput calls loadAttachment
                    // with the URL as the tag. attachImageData then sees an http tag and keeps it
                    // as imageUrl instead of uploading it again.
                    showExpandedInput()
                }
                R.id.item_report_comment -> {
                    reportComment(comment, position)
                }
                R.id.pin_comment -> {
                    pinComment(comment, position, menuItem)
                }
            }
            if (popupWindow?.isShowing == true) popupWindow?.dismiss()
        }
        showPopup(view, menu.children.toList())
    }
  /**
   * A new PopupWindow is built on each call and stored in popupWindow, so the menu callback can
   * dismiss it. It is focusable and drops 60 pixels upward relative to the usual drop-down spot
   * under the anchor.
   */
  private fun showPopup(anchorView: View, menuItems: List<MenuItem>) {
        val popupBinding = PopupMenuDarkBinding.inflate(layoutInflater)
        popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        popupBinding.menuRecyclerView.adapter = menuAdapter
        menuAdapter?.setItems(menuItems)
        popupWindow?.showAsDropDown(anchorView, 0, -60)
    }
    private var popupWindow: PopupWindow? = null

    /**
     * Share is always removed, and delete is removed when nobody is logged in. A creator loses
     * report; anyone else loses edit and delete. Pin stays only on a top-level comment whose
     * authorId is the current uid, titled by isPinned. A logged-in creator who is also the author
     * sees edit, delete and pin.
     */
    private fun prepareMenu(menu: Menu, comment: CommentModel, isParent: Boolean) {
        val currentUid = CommonLib.getUid()
        val isLoggedIn = CommonLib.isUserLoggedIn()
        val isCommentCreator = comment.commentCreatorUid == currentUid
        val isAuthor = comment.authorId == currentUid
        UidChecker.isCurrentUserInUidList()

        menu.removeItem(R.id.item_share_story)
        if (!isLoggedIn)
            menu.removeItem(R.id.item_delete_story)
        if(isCommentCreator)
            menu.removeItem(R.id.item_report_comment)
        else{
            menu.removeItem(R.id.edit_comment)
            menu.removeItem(R.id.item_delete_story)
        }

        if (!isParent) {
            menu.removeItem(R.id.pin_comment)
        } else if (isAuthor) {
            menu.findItem(R.id.pin_comment).title = if (comment.isPinned) "Unpin" else "Pin"
        } else {
            menu.removeItem(R.id.pin_comment)
        }
    }
    /**
     * The dialog cannot be cancelled by touch or back, so only its two buttons close it.
     */
    private fun showDeleteConfirmation(view: View, comment: CommentModel, position: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage("Are you sure you want to delete this comment?")
            .setCancelable(false)
            .setNegativeButton("Cancel", ::onCancelDelete)
            .setPositiveButton("Delete") { dialog, _ ->
                onDeleteConfirmed(view, this@CommentsBottomSheet, position, comment, dialog)
            }
            .create()
            .show()
    }
    private fun onCancelDelete(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
    /**
     * Does nothing but show a snackbar when offline. Otherwise it removes the row from a copy of
     * the adapter list before asking the view model to delete, so position must be a valid index
     * in currentList.
     */
    private fun onDeleteConfirmed(view: View, sheet: CommentsBottomSheet, position: Int, comment: CommentModel, dialog: DialogInterface) {
        if (!NetworkStatus.from(RadioLyApplication.getInstance()).refreshConnectivity()) {
            CommonLib.showSnackBar(view, "जरा अपना इंटरनेट कनेक्शन चला दो!")
        } else {
            val mutableList = sheet.commentsAdapter.currentList.toMutableList()
            mutableList.removeAt(position)
            sheet.commentsAdapter.submitList(mutableList)
            sheet.commentsViewModel.deleteComment(comment)
        }
    }
    /**
     * Only posts a ReportCommentEvent with the source tag, comment, position and notice text on
     * the default EventBus; the list here is left as it is.
     */
    private fun reportComment(comment: CommentModel, position: Int) {
        EventBus.getDefault().post(
            ReportCommentEvent(
                "folio_src", comment, position,
                "This comment is reported and will be removed if it violates our policy guidelines"
            )
        )
    }
    /**
     * The request body comes from comment.clone() and carries an unpin action when the comment is
     * pinned and a pin action otherwise. The progress bar shown here is hidden in
     * onPinnedCommentsReloaded. Any emission, whatever its value, leads to onPinResult.
     */
    private fun pinComment(comment: CommentModel, position: Int, menuItem: MenuItem) {
        val body = comment.clone()
        body.userActionOnCommentBody = UserActionOnCommentBody(
            if (body.isPinned) AuthorActionTypes.AUTHOR_UNPIN_COMMENT.type else AuthorActionTypes.AUTHOR_PIN_COMMENT.type,
            CommonLib.getUid())
        getBinding().progressBar.show()
        commentsViewModel.submitComment(body)
            .observe(viewLifecycleOwner) { _ ->
                onPinResult(this@CommentsBottomSheet, comment, menuItem, body)
            }
    }
    /**
     * Starts a refetch of the first page and, meanwhile, moves the row locally. It branches on
     * originalComment.isPinned as it reads when the result arrives: when true the row goes to
     * index 0, otherwise it is put back at its old index and the list scrolls to the top.
     */
    private fun onPinResult(sheet: CommentsBottomSheet, originalComment: CommentModel, menuItem: MenuItem, updatedComment: CommentModel) {
        sheet.bookModel?.let { bookModel ->
            val storyCommentsLiveData = sheet.commentsViewModel.fetchStoryComments(
                bookModel.chapterModel?.chapterId ?: bookModel.bookId,
                if (bookModel.chapterModel?.chapterId != null) "chapter" else "book",
                0,
                false,
                ""
            )
            storyCommentsLiveData.observe(sheet.viewLifecycleOwner) { updatedComments ->
                sheet.onPinnedCommentsReloaded(sheet, updatedComment, updatedComments as CommentModelWrapper)
            }
        }

        // indexOf relies on CommentModel equality; if no row matches, the local move and the menu
        // title update are skipped.
        val pinnedIndex = sheet.commentsAdapter.currentList.indexOf(originalComment)
        if (pinnedIndex != -1) {
            val mutableList = sheet.commentsAdapter.currentList.toMutableList()
            mutableList.removeAt(pinnedIndex)
            if (originalComment.isPinned) {
                mutableList.add(0, originalComment)
            } else {
                mutableList.add(pinnedIndex, originalComment)
            }
            sheet.commentsAdapter.submitList(mutableList) {
                sheet.commentsAdapter.notifyItemChanged(0, mutableList)
                if (!originalComment.isPinned) {
                    sheet.getBinding().recyclerView.smoothScrollToPosition(0)
                }
            }
            menuItem.title = if (originalComment.isPinned) "Unpin" else "Pin"
        }
    }

    /**
     * Replaces the wrapper, which resets paging to what the first page reports, and replaces the
     * whole list. The scroll to the top is posted so it runs after the new list is laid out, and
     * the pin is logged through pinCommentCoroutine.
     */
    private fun onPinnedCommentsReloaded(sheet: CommentsBottomSheet, updatedComment: CommentModel, comments: CommentModelWrapper) {
        sheet.getBinding().progressBar.hide()
        sheet.commentModelWrapper = comments
        sheet.commentList = ArrayList(comments.commentModelList)
        sheet.commentsAdapter.submitList(sheet.commentList)
        sheet.commentsAdapter.notifyItemChanged(0)
        sheet.getBinding().recyclerView.post {
            scrollToTop(sheet)
        }
        sheet.lifecycleScope.launch {
            logCommentPinned(sheet, updatedComment)
        }
    }


    /**
     * The flag stops an endless loop: loadAttachment calls this with true, and without the check a
     * non-empty attachmentUrl would call loadAttachment again. After returning from the picker,
     * the keyboard is shown after 1000 ms rather than at once.
     */
    private fun showExpandedInput(isCalledFromImageAttachment: Boolean = false) {
        val commentInputBinding = getBinding().headerInclude
        commentInputBinding.emojiView.show()
        commentInputBinding.etAddComment.show()
        if (!isCalledFromImageAttachment && attachmentUrl.isNotEmpty()) {
            loadAttachment(attachmentUrl, true)
        }
        commentInputBinding.ibSubmit.show()
        commentInputBinding.addCommentTV.hide()
        commentInputBinding.etAddComment.apply {
            if (!commentText.isNullOrBlank()) {
                // The cursor goes to the end of the restored draft; the TextWatcher writes the
                // same text back into commentText.
                setText(commentText)
                setSelection(commentText.length)
            } else {
                setText("")
            }
            requestFocus()
            if (isCalledFromImageAttachment) {
                commentInputBinding.etAddComment.focusAndShowKeyboardDelayed(1000L)
            } else {
                commentInputBinding.etAddComment.focusAndShowKeyboard()
            }
        }
    }
    /**
     * Swaps the editor for the placeholder TextView, which shows the draft text. An edit's image
     * preview stays visible while attachmentUrl is set.
     */
    private fun showCollapsedInput() {
        getBinding().headerInclude.apply {
            etAddComment.setVisible(false)
            ibSubmit.setVisible(false)
            etAddComment.clearFocus()
            addCommentTV.setVisible(true)

            if (attachmentUrl.isNotEmpty()) {
                imageContainer.show()
            }

            if (!commentText.isNullOrBlank()) {
                addCommentTV.setText(commentText)
            } else {
                addCommentTV.setText("")
            }

            emojiView.setVisible(false)
        }
    }

    // Attaching is disabled while an attachment is present
    fun updateSendButton() {
        // The MULTIPLY filter tints the icon with R.color.text100 while an attachment blocks
        // attaching and with white otherwise.
        val attachmentAdded = hasAttachment
        val attachButton = getBinding().headerInclude.addAttachmentIV
        attachButton.isEnabled = !attachmentAdded
        attachButton.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (attachmentAdded) R.color.text100 else android.R.color.white
            ),
            PorterDuff.Mode.MULTIPLY
        )
    }
    /**
     * The checks run in order: login, connectivity, empty text without an attachment, then length.
     * 1150 UTF-16 characters pass and 1151 are rejected. The text is read from the field, not from
     * the commentText property.
     */
    private fun submitComment(view: View) {
        CommonLib.hideKeyboard(view)

        if (!CommonLib.isUserLoggedIn()) {
            CommonLib.showToast(context?.getString(R.string.Please_log_in_first))
            return
        }

        if (!NetworkStatus.from(RadioLyApplication.getInstance()).refreshConnectivity()) {
            CommonLib.showSnackBar(view, "जरा अपना इंटरनेट कनेक्शन चला दो!")
            return
        }

        val commentText = getBinding().headerInclude.etAddComment.text.toString()

        if (commentText.isEmpty() && !hasAttachment) {
            CommonLib.showToast("you cannot post empty comment!")
            return
        }

        if (commentText.length > 1150) {
            CommonLib.showToast("You have reached the maximum character limit of 1150.")
            return
        }

        // Clearing hides the preview but leaves attachmentIV.tag in place, which attachImageData
        // reads in the next step.
        clearInputBeforePost()

        val username = CommonLib.getUserName()?.trim()?.toString()

        // A null bookModel makes buildCommentModel return null, which stops the chain before
        // anything is uploaded or posted.
        buildCommentModel(commentText, username)
            ?.let(::attachImageData)
            ?.let { loadAttachments(it) }
    }

    private fun clearInputBeforePost() {
        val commentInputBinding = getBinding().headerInclude
        commentInputBinding.etAddComment.setVisible(false)
        commentInputBinding.etAddComment.setText("")
        commentInputBinding.addCommentTV.setText("")
        commentInputBinding.etAddComment.clearFocus()
        commentInputBinding.addCommentTV.setVisible(true)
        commentInputBinding.emojiView.setVisible(false)
        commentInputBinding.imageContainer.setVisible(false)
    }

    /**
     * Fills the entity type the same way as loadComments, plus the book's author uid and bookId.
     */
    private fun buildCommentModel(commentText: String, username: String?): CommentModel? {
        val bookModel = bookModel ?: return null

        return CommentModel(
            commentText,
            username,
            CommonLib.getUserImage(),
            bookModel.chapterModel?.chapterId,
            CommonLib.getUid()
        ).apply {
            entityType =
                if (bookModel.chapterModel?.chapterId != null) "chapter" else "book"
            authorId = bookModel.authorInfo?.uid
            bookId = bookModel.bookId
        }
    }

    /**
     * Callers that have already set the tag pass false, as onImagePicked does. The image is shown
     * through Glide, attaching is disabled, and the input is expanded without loading the
     * attachment again.
     */
    fun loadAttachment(
        path: String,
        updateTag: Boolean = true
    ) {
        getBinding().headerInclude.apply {
            if (updateTag) {
                attachmentIV.tag = path
            }
            imageContainer.show()
        }

        Glide.with(this).load(path).into(getBinding().headerInclude.attachmentIV)
        hasAttachment = true
        updateSendButton()
        updateAttachmentVisibility()
        showExpandedInput(true)
    }

    /**
     * An empty or missing tag adds nothing. An http tag is kept as imageUrl, and a local path is
     * queued as a png file upload in commentData.
     */
    private fun attachImageData(commentModel: CommentModel): CommentModel {
        val commentData = ArrayList<CommentData>()
        val imagePath = getBinding().headerInclude.attachmentIV.tag?.toString()

        if (imagePath != null && imagePath.isNotEmpty()) {
            if (imagePath.startsWith("http", true)) {
                commentModel.imageUrl = imagePath
            } else {
                commentData.add(CommentData("image", File(imagePath), "image", "png"))
            }
        }

        // The same tag is read a second time. Only a GIF (a path or URL ending in .gif, as the
        // keyboard's GIFs do) is also queued for a GIF upload or set as gifUrl.
        val gifUrl = getBinding().headerInclude.attachmentIV.tag?.toString()
        // With the local path "/x/a.gif" both an image entry and a gif entry are queued. With an
        // http URL ending in .gif, both imageUrl and gifUrl are set to it.
        if (gifUrl != null && gifUrl.endsWith(".gif", true)) {
            if (gifUrl.isNotEmpty() && !gifUrl.startsWith("http", true)) {
                commentData.add(CommentData("image", File(gifUrl), "gif", "gif"))
            } else {
                commentModel.gifUrl = gifUrl
            }
        }
        commentModel.commentData = commentData
        return commentModel
    }

    /**
     * replyToComment uploads the queued files and emits CommentData entries. Each entry's s3Url is
     * copied into gifUrl, voiceMessageUrl or imageUrl, chosen by fileType, and an empty URL is
     * skipped. An empty result still goes on to submit.
     */
    private fun loadAttachments(commentModel: CommentModel) {
        getBinding().progressBar.show()
        commentsViewModel.replyToComment(commentModel)
            .observe(
                viewLifecycleOwner,
            ) { commentDataList ->
                for (comment in commentDataList as ArrayList<CommentData>) {
                    // fileType and s3Url are dereferenced with !!, so every entry returned must
                    // carry both.
                    if (comment.fileType!!.contains("gif")) {
                        commentModel.gifUrl = if (comment.s3Url!!.length > 0) {
                            comment.s3Url
                        } else continue
                    } else if (comment.fileType!!.contains("audio")) {
                        commentModel.voiceMessageUrl = if (comment.s3Url!!.length > 0) {
                            comment.s3Url
                        } else continue
                    } else if (comment.fileType!!.contains("image")) {
                        commentModel.imageUrl = if (comment.s3Url!!.length > 0) {
                            comment.s3Url
                        } else continue
                    }
                }
                val body = commentModel.clone()
                // A new comment gets the comment action. In edit mode the target id comes from
                // editingComment if set, otherwise from the row at editingPosition. With an empty
                // adapter list the body gets no action at all.
                if (AppSettings.isNewComment) {
                    body.userActionOnCommentBody =
                            UserActionOnCommentBody(
                                AuthorActionTypes.AUTHOR_COMMENT.type,
                                CommonLib.getUid()
                            )
                } else {
                    val currentList = commentsAdapter.currentList
                    if (currentList.isNotEmpty()) {
                        if (editingComment.isNotNull()) {
                            body.objId = editingComment?.commentId
                            editingComment = null
                        }
                        else
                            body.objId = commentsAdapter.currentList[editingPosition].commentId
                        body.userActionOnCommentBody = UserActionOnCommentBody(
                            AuthorActionTypes.COMMENT_EDITED.type,
                            CommonLib.getUid()
                        )
                    }
                }
                val commentAddResponse = commentsViewModel.submitComment(body)
                commentAddResponse.observe(
                        viewLifecycleOwner,
                    ) { commentCreateResponseModelWrapper ->
                        onCommentPosted(this, commentModel, commentCreateResponseModelWrapper as CommentCreateResponseModelWrapper)
                    }
            }
    }

    /**
     * Shows or hides the preview and its remove button according to whether the tag is null or
     * blank under the app.share isNullOrBlank helper.
     */
    fun updateAttachmentVisibility() {
        val hasAttachment = !getBinding().headerInclude.attachmentIV.tag.isNullOrBlank()
        getBinding().headerInclude.attachmentIV.setVisible(hasAttachment)
        getBinding().headerInclude.removeAttachmentIV.setVisible(hasAttachment)
    }

    /**
     * With storage permission granted it opens the picker at once; otherwise it goes through
     * requestPermissionLauncher with onStoragePermissionResult as the follow-up.
     */
    private fun checkPermissionAndPick(isGif: Boolean) {
        val hasPermissions = hasStoragePermission()
        when {
            hasPermissions -> launchImagePicker(isGif)
            else -> requestStoragePermission(requestPermissionLauncher) { granted ->
                onStoragePermissionResult(isGif, granted)
            }
        }
    }

    private fun onStoragePermissionResult(isGif: Boolean, granted: Boolean) {
        if (granted) {
            launchImagePicker(isGif)
        } else {
            val context = requireContext()
            ToastHelper.showToast(context, getString(R.string.cannot_access_picker_message))
        }
    }

    /**
     * Opens an ACTION_PICK chooser limited to GIFs or to any image; the chosen item comes back to
     * onImagePicked through pickMedia.
     */
    private fun launchImagePicker(isGif: Boolean) {
        val mediaType = if (isGif) "image/gif" else "image/*"
        val intent = Intent().apply {
            type = mediaType
            action = Intent.ACTION_PICK
        }
        pickMedia.launch(Intent.createChooser(intent, "Select Picture"))
    }

    /**
     * showPostedToast runs first because it reads isNewComment and then resets it. The reload
     * passes false, so onCommentsLoaded replaces the list under the existing adapter.
     */
    private fun onCommentPosted(sheet: CommentsBottomSheet, commentModel: CommentModel, commentCreateResponseModelWrapper: CommentCreateResponseModelWrapper) {
        sheet.getBinding().progressBar.hide()
        sheet.showPostedToast()
        sheet.loadComments(false)
        sheet.clearInputAfterPost()

        sheet.lifecycleScope.launch {
            logCommentSubmitted(sheet, commentModel)
        }
    }
    private suspend fun logCommentSubmitted(sheet: CommentsBottomSheet, commentModel: CommentModel) {
        commentSubmittedEventCoroutine(sheet, sheet.bookModel, commentModel)
    }

    private suspend fun logCommentPinned(sheet: CommentsBottomSheet, commentModel: CommentModel) {
        pinCommentCoroutine(sheet, commentModel)
    }

    private fun scrollToTop(sheet: CommentsBottomSheet) {
            sheet.getBinding().recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Resets the attachment tag, preview, URL and flag, then re-enables the attach button before
     * notifying CommonLib that a comment was posted.
     */
    private fun clearInputAfterPost() {
        with(getBinding().headerInclude) {
            attachmentIV.tag = ""
            attachmentIV.setImageDrawable(null)
            attachmentUrl = ""
            hasAttachment = false
            updateSendButton()
            CommonLib.notifyCommentPosted()
        }
    }

    private fun showPostedToast() {
        // Must run before isNewComment is set to true below. The flag still tells a new post apart
        // from an edit at this point.
        if (AppSettings.isNewComment) {
            CommonLib.showToast("Your comment has been posted!")
        } else {
            CommonLib.showToast("Your comment has been updated!")
        }
        AppSettings.isNewComment = true
    }

    private fun onUnlikeResult(result: Boolean) {

    }

    /**
     * The result value is not read; submitCommentFormattedTimeCoroutine runs in the sheet's
     * lifecycleScope either way.
     */
    private fun onLikeResult(sheet: CommentsBottomSheet, commentModel: CommentModel, result: Boolean) {
        sheet.lifecycleScope.launch {
            submitCommentFormattedTimeCoroutine(sheet, commentModel)
        }
    }

    /**
     * Callback of requestPermissionLauncher. It opens a GIF-only picker only when attachmentType
     * is "GIF"; the attach click sets "IMAGE", which gives any image.
     */
    private fun onPickerResult(sheet: CommentsBottomSheet, granted: Boolean) {
        if (granted) {
            sheet.launchImagePicker(sheet.attachmentType == "GIF")
        } else {
            val context = sheet.requireContext()
            ToastHelper.showToast(context, sheet.getString(R.string.cannot_access_picker_message))
        }
    }

    /**
     * Built on first use, which needs both the view lifecycle owner and a non-null bookModel. Row
     * events come back through onCommentAction.
     */
    private val commentsAdapter: CommentAdapter by lazy { createCommentsAdapter() }
    private fun createCommentsAdapter() = CommentAdapter(
        actionsViewModel,
        commentsViewModel,
        false,
        true,
        requireContext(),
        viewLifecycleOwner,
        bookModel!!,
        "inflate_comments",
        ::onCommentAction
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An edit left unsent in an earlier sheet ends with it, so this sheet's first post is new.
        AppSettings.isNewComment = true
        // Launchers are registered here, during creation, so they exist before any click can
        // launch them.
        pickMedia = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onImagePicked(this, it) }

        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted -> onPickerResult(this, granted) }
    }
    /**
     * Only RESULT_OK with a URI is handled. The tag is set before loadAttachment(path, false), so
     * a null path still lands in the tag. The NPE from path!! is then printed and recorded to
     * Crashlytics instead of crashing.
     */
    private fun onImagePicked(sheet: CommentsBottomSheet, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedImageUri = result.data?.data
            if (selectedImageUri != null) {
                val path = ImageUtils.getPathFromUri(selectedImageUri)
                sheet.getBinding().headerInclude.attachmentIV.tag = path
                FirebaseCrashlytics.getInstance().run {
                    try {
                        sheet.loadAttachment(path!!, false)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        recordException(ex)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        recordException(t)
                    }
                }
            } else {
                CommonLib.showToast("Something went wrong")
            }
        }
    }

    /**
     * Dispatches row events by identifier. Tapping a user's image posts ReplyScreenEvent and
     * LabelledValueDetails for another user's profile, notifies a FolioActivity host and dismisses
     * the sheet. A like or unlike sends two requests: postComment with code 1 or 8, and a cloned
     * body with the like or unlike action.
     */
    private fun onCommentAction(commentModel: CommentModel, identifier: Any, view: View?, position: Int?) {
        when (identifier) {
            "user_image" -> {
                if (!CommonLib.isCurrentUser(commentModel.commentCreatorUid)) {
                    EventBus.getDefault().post(ReplyScreenEvent(false))
                    EventBus.getDefault().post(LabelledValueDetails(commentModel.commentCreatorUid))
                }
                (requireActivity() as? FolioActivity)?.onUserProfileRequested(bookModel)
                dismiss()
            }
            "reply_click" -> {
                openReplies(commentModel, false)
            }
            "isLiked:true" -> {
                bookModel?.let { bookModel ->
                    val vm_flow = actionsViewModel.postComment(
                        commentModel, "comment", 1, bookModel.bookId,
                        ActionOn.Chapter.value
                    )
                    vm_flow.observe(this@CommentsBottomSheet.context as LifecycleOwner) { result ->
                        this@CommentsBottomSheet.onLikeResult(this, commentModel, result == true)
                    }
                }
                val body = commentModel.clone()
                body.userActionOnCommentBody = UserActionOnCommentBody(
                    AuthorActionTypes.AUTHOR_LIKE.type,
                    CommonLib.getUid()
                )
                commentsViewModel.submitComment(body)
                // A 50 ms vibration confirms the like at once, without waiting for either request.
                vibrate()
            }
            "isLiked:false" -> {
                bookModel?.let { bookModel ->
                    val vm_flow = actionsViewModel.postComment(
                        commentModel, "comment", 8, bookModel.bookId,
                        ActionOn.Chapter.value
                    )
                    vm_flow.observe(this@CommentsBottomSheet.context as LifecycleOwner) { result ->
                        this@CommentsBottomSheet.onUnlikeResult(result == true)
                    }
                }
                val body = commentModel.clone()
                body.userActionOnCommentBody = UserActionOnCommentBody(
                    AuthorActionTypes.AUTHOR_UNLIKE.type,
                    CommonLib.getUid()
                )
                commentsViewModel.submitComment(body)
                vibrate()
            }
            "popup_menu_from_child" -> {
                // A reply's menu opens only for its creator or a user in UidChecker's list. A null
                // creator uid or view opens nothing, and a missing position becomes 0.
                commentModel.commentCreatorUid?.let { uid ->
                    if (CommonLib.isCurrentUser(uid) || UidChecker.isCurrentUserInUidList()) {
                        if (view != null) {
                            showCommentPopupMenu(view, commentModel, position ?: 0, false)
                        }
                    }
                }
            }
            "popup_menu" -> {
                commentModel.commentCreatorUid?.let { uid ->
                    if (CommonLib.isCurrentUser(uid) || UidChecker.isCurrentUserInUidList()) {
                        if (view != null) {
                            showCommentPopupMenu(view, commentModel, position ?: 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the row whose objId matches, or -1 if none does, and stores it in the shared view
     * model so onReplyUpdated can patch that row later. From a child, the replies are those of its
     * parentId; otherwise those of its own commentId, which must not be null.
     */
    fun openReplies(commentModel: CommentModel, isFromChild: Boolean) {
        var index = -1
        var holderIdx = 0
        val currentList = commentsAdapter.currentList.toMutableList()
        for (data in currentList) {
            if (data.objId == commentModel.objId) {
                index = holderIdx
                break
            }
            holderIdx++
        }
        commentsViewModel.selectedCommentPosition = index
        bookModel?.let { bookModel ->
            val chapterId = bookModel.chapterModel?.chapterId ?: bookModel.bookId
            val replyToId =
                if (isFromChild) commentModel.parentId else commentModel.commentId
            val entityId = replyToId!!
            val entityType =
                if (bookModel.chapterModel?.chapterId != null) "chapter" else "book"

            val args = CommentRepliesBottomSheet.CommentRepliesArgs(chapterId, entityId, entityType, 0, false, "")
            CommentRepliesBottomSheet.create(
                args = args,
                bookModel = bookModel
            ) { updatedComment, id ->
                onReplyUpdated(updatedComment as CommentModel, id!!)
            }
                .show(requireActivity().supportFragmentManager, "CommentRepliesBottomSheet")
        }
    }

    /**
     * Acts only on the "dismiss" id. It copies likes, replies, pin and like state into the
     * existing row object at selectedCommentPosition, which must be a valid index. Because that
     * object is changed in place, the explicit notifyItemChanged with the payload makes the row
     * rebind.
     */
    private fun onReplyUpdated(updatedComment: CommentModel, id: Any) {
        if (id == "dismiss") {
            commentsAdapter.apply {
                val mutableList = currentList.toMutableList()
                mutableList[commentsViewModel.selectedCommentPosition].apply {
                    likesCount = updatedComment.likesCount
                    replies = updatedComment.replies
                    isPinned = updatedComment.isPinned
                    isLiked = updatedComment.isLiked
                }

                mutableList[commentsViewModel.selectedCommentPosition] = mutableList[commentsViewModel.selectedCommentPosition]
                submitList(mutableList)
                notifyItemChanged(commentsViewModel.selectedCommentPosition, updatedComment)
            }
        }
    }
    /**
     * Vibrates for 50 ms, using VibrationEffect on API 26 and later and the older duration
     * overload before that.
     */
    private fun vibrate() {
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(50)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            // ADJUST_RESIZE makes the window shrink when the keyboard opens, which the layout
            // listener in setupBottomSheet measures.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setOnShowListener { dialog ->
                setupBottomSheet(this, this@CommentsBottomSheet, dialog)
            }
            // With both settings off, touches outside and the back key do not close the sheet;
            // only the close and back icons call dismiss.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }
    /**
     * The sheet starts collapsed and cannot be dragged, so swiping down does not close it. Any
     * failure, such as the dialog not being a BottomSheetDialog, is recorded to Crashlytics.
     */
    private fun setupBottomSheet(dialog: Dialog, sheet: CommentsBottomSheet, it: DialogInterface) {
        try {
            (dialog as BottomSheetDialog).findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_COLLAPSED
                    isDraggable = false
                }
                // Shrink the sheet above the keyboard when it is open
                bottomSheet.viewTreeObserver.addOnGlobalLayoutListener {
                    val rect = Rect()
                    val window = (dialog as BottomSheetDialog).window
                    window?.decorView?.getWindowVisibleDisplayFrame(rect)
                    val screenHeight = dialog.window?.decorView?.height ?: 0
                    sheet.keyboardHeight = screenHeight - rect.bottom
                    val layoutParams = bottomSheet.layoutParams
                    // Sizes the sheet on every layout pass. With a decor height of 2000 and a
                    // keyboard of 800 (above 300, which is 15%), the sheet gets 1200. A gap of
                    // 100, such as a navigation bar, counts as no keyboard and gives 80%, which is
                    // 1600.
                    if (sheet.keyboardHeight > screenHeight * 0.15) {
                        layoutParams.height = screenHeight - sheet.keyboardHeight
                    } else {
                        layoutParams.height = (screenHeight * 0.8).toInt()
                    }
                    bottomSheet.layoutParams = layoutParams
                }
                // After the first layout the height is set to 80% of the display height, then the
                // sheet is expanded.
                bottomSheet.post {
                    val screenHeight = sheet.resources.displayMetrics.heightPixels
                    val maxHeight = (screenHeight * 0.8).toInt()
                    val layoutParams = bottomSheet.layoutParams
                    layoutParams.height = maxHeight
                    bottomSheet.layoutParams = layoutParams

                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {}
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }


    /**
     * Viewing time is reported only for logged-in users, on each stop.
     */
    override fun onStop() {
        super.onStop()
        if(CommonLib.isUserLoggedIn()) {
            logReadingDuration()
        }
    }

    /**
     * Closes an open span first: a span started at 10000 ms and stopped at 25000 ms adds 15000.
     * The cumulative total is sent as a string, with "author" when the uid matches the book's
     * author and empty strings for a missing chapter or book.
     */
    private fun logReadingDuration() {
        if (isTracking) {
            totalReadTime += System.currentTimeMillis() - trackingStartTime
            isTracking = false
        }
        val timeSpent = totalReadTime
        lifecycleScope.launch {
            commentsEventsLogger.commentsViewed(
                CommonLib.getUid(),
                bookModel?.chapterModel?.chapterId ?: "",
                bookModel?.bookId ?: "",
                "",
                if (CommonLib.getUid() == bookModel?.authorInfo?.uid) "author" else "reader",
                timeSpent.toString()
            )
        }
    }

    /**
     * Both the placeholder and the editor get the same hint, and the shimmer runs until the first
     * page arrives.
     */
    private fun setHeader(headerTitle: String) {
        getBinding().headerTitleTV.text = headerTitle
        getBinding().headerInclude.addCommentTV.hint = requireContext().getString(R.string.add_comment_placeholder)
        getBinding().headerInclude.etAddComment.hint = requireContext().getString(R.string.add_comment_placeholder)
        showLoading(false)
    }
    /**
     * false shows the footer with a running shimmer and true hides it and stops the shimmer. A
     * swipe refresh also keeps the spinner on until onCommentsLoaded turns it off.
     */
    private  fun showLoading(commentsLoaded: Boolean, isFromSwipeRefresh: Boolean = false) {
        getBinding().footerInclude.parentLL.setVisible(!commentsLoaded)
        if (!commentsLoaded) {
            getBinding().footerInclude.shimmerLayout.startShimmer()
        } else {
            getBinding().footerInclude.shimmerLayout.stopShimmer()
        }
        if (isFromSwipeRefresh) {
            getBinding().swipeRefreshView.isRefreshing = true
        }
    }

}
