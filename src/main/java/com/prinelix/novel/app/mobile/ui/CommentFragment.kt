/*
 * Shows a post's comment list and a composer for posting a new comment with text, at most one
 * image or GIF, and one recorded voice clip. The loaded comments go into a CommentsAdapter, and
 * setupListeners then wires the composer using that same comment list. Typing runs through
 * CommentTextWatcher into handleTagInput, which shows a popup of show or user suggestions; picking
 * one inserts a marked tag and records its id in the activity-scoped SearchViewModel lists. Each
 * attachment is kept as a string in its preview view's tag, with an empty string meaning none.
 * postComment reads those tags, uploads local files, then submits the comment and prepends it to
 * the list.
 */
package com.prinelix.novel.app.mobile.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReadAllCommentsBinding
import app.events.CommentsRefreshRequestEvent
import app.events.MiniPlayerCrossedEvent
import app.events.OpenCommentRepliesPageEvent
import app.events.OpenFragmentEvent
import app.events.PlayerVisibilityEvent
import app.events.ScreenOpenedEvent
import app.share.AudioRecorderPlayer
import app.share.ImageUtils
import app.share.attachKeyboardListener
import app.util.NetworkStatus
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.app.mobile.adapters.CommentsAdapter
import com.prinelix.novel.app.mobile.adapters.SearchResultAdapter
import com.prinelix.novel.app.mobile.adapters.ShowSearchAdapter
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.payments.view.CommentEditText
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.CommentCreateResponseModelWrapper
import com.prinelix.novel.model.CommentData
import com.prinelix.novel.model.SearchModel
import java.io.File
import java.io.IOException

/**
 * Also receives reply taps from CommentsAdapter through ReplyActionListener and forwards them as
 * an event that opens the replies page.
 */
class CommentFragment : BaseFragment(), CommentsAdapter.ReplyActionListener {

    /**
     * The current watcher is kept so setupListeners can remove it before adding a new one;
     * otherwise each reload would stack another watcher on the reply box.
     */
    private var textWatcher: CommentTextWatcher? = null

    /**
     * Inflated once and reused, because setupPopup builds a new PopupWindow around this same view.
     */
    private var popupView: View? = null

    // text
    private var replyBox: CommentEditText? = null
    /**
     * A collapsed placeholder; tapping it swaps in the full replyBox and opens the keyboard.
     */
    private var commentBox: EditText? = null

    // image
    private var imageButton: ImageView? = null
    /**
     * The image preview card; it is shown when a picked image's path is stored in imageAdded's
     * tag.
     */
    private var imageContainer: CardView? = null
    private var deleteImageButton: ImageView? = null

    // audio
    private var audioContainer: CardView? = null
    private var deleteAudioButton: ImageView? = null
    private var audioView: ImageView? = null
    private var progressContainer: FrameLayout? = null

    // gif
    private var gifButton: ImageView? = null
    private var gifContainer: CardView? = null
    /**
     * Its tag holds the attached image: an empty string for none, a local file path to upload, or
     * an http(s) URL used as is.
     */
    private var imageAdded: ImageView? = null
    /**
     * Its tag holds the attached GIF in the same way as imageAdded: empty, a local path, or an
     * http(s) URL.
     */
    private var gifAdded: ImageView? = null
    private var deleteGifButton: ImageView? = null

    /**
     * Disabled and tinted while a recording exists, so at most one voice clip is attached.
     */
    private var recordButton: ImageView? = null


    // audio recording
    private var recordingTimer: TextView? = null
    private var stopRecordingText: TextView? = null
    private var stopRecordingButton: ImageView? = null
    private var recorderGroup: Group? = null
    /**
     * Created fresh for each recording in startRecording and later used to play back the same
     * file.
     */
    private var audioRecorder: AudioRecorderPlayer? = null

    private var submitReply: View? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws outside that window.
     */
    private var binding: ReadAllCommentsBinding? = null
    /**
     * Scoped to the activity, so its tagged-id lists and currentParentId are shared with other
     * fragments of the same activity.
     */
    lateinit var userViewModel: SearchViewModel
    private var postId: String? = null
    private var commentModelWrapper: CommentModelWrapper? = null
    private var commentAdapter: CommentsAdapter? = null
    /**
     * A copy of the loaded list, handed to the adapter so that prepending a new comment does not
     * alter the wrapper's own list.
     */
    private var commentModels: ArrayList<CommentModel>? = null

    private var showSuggestionAdapter: ShowSearchAdapter? = null
    private var userSuggestionAdapter: SearchResultAdapter? = null
    /**
     * The one pending debounced search; each new keystroke cancels it before posting a new one.
     */
    private var searchTask: SearchTask? = null
    /**
     * Type codes passed through insertTag, updateSuggestionAdapter and SearchTask to tell show
     * tags (0) from user tags (1).
     */
    private val showTagType = 0
    private val userTagType = 1
    private var popupWindow: PopupWindow? = null
    /**
     * Main-looper handler used to delay searches and to bring GIF download results back to the UI
     * thread.
     */
    lateinit var handler: Handler
    private var suggestionList: RecyclerView? = null
    private var suggestionProgress: ProgressBar? = null
    private lateinit var genericViewModel: LibraryViewModel
    /**
     * Backing lists owned by the suggestion adapters; results are cleared and refilled in place,
     * then the adapter is notified.
     */
    private var showSuggestions: ArrayList<SearchModel> = ArrayList(0)
    private var userSuggestions: ArrayList<SearchModel> = ArrayList(0)


    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent) {

    }

    /**
     * Recording length in milliseconds (two minutes), used by onTick to turn the remaining time
     * into elapsed time.
     */
    var timeLimit = 120000
        private set

    /**
     * Only the model, story and entity type are forwarded; the event's last argument is always an
     * empty string, and a null entityType throws at the non-null assertion.
     */
    override fun onReplyActionClicked(
        model: CommentModel,
        currentStory: StoryModel?,
        currentBook: BookModel?,
        entityType: String?,
        postId: String?,
        isFromChild: Boolean
    ) {
        org.greenrobot.eventbus.EventBus.getDefault().post(
            OpenCommentRepliesPageEvent(
                currentStory,
                model.replies,
                true,
                model,
                entityType!!,
                ""
            )
        )
    }



    /**
     * Counts down the two-minute recording limit in one-second ticks, and stops the recording
     * itself when time runs out.
     */
    private val countDownTimer: CountDownTimer =
        object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (recordingTimer != null) {
                    // Elapsed seconds within the minute; for example, 55000 ms remaining gives
                    // 120000 - 55000 = 65000 ms, 65 seconds, so 5 here and 1 minute below, shown
                    // as "1:05".
                    val seconds = (timeLimit - millisUntilFinished) / 1000 % 60
                    var secondsText = seconds.toString()
                    // Pads single-digit seconds so the display reads "0:07" rather than "0:7".
                    if (seconds <= 9) {
                        secondsText = "0$secondsText"
                    }
                    recordingTimer?.text = "${(timeLimit - millisUntilFinished) / 1000 / 60}:$secondsText"
                }
            }

            // Reaching the limit ends the recording exactly as if the stop button had been tapped.
            override fun onFinish() {
                stopRecording()
            }
        }

    /**
     * Also hides the spinner, so a dismissed popup never leaves a search indicator running behind
     * it.
     */
    private fun dismissPopup() {
        popupWindow?.dismiss()
        suggestionProgress?.visibility = View.GONE
    }


    /**
     * Builds the tag suggestion popup: as wide as the screen minus 48dp and 250dp tall, and not
     * focusable, so typing focus stays in the reply box.
     */
    private fun setupPopup() {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        if (popupView == null) {
            popupView = inflater.inflate(R.layout.comment_user_tags_popup_window, null)
        }
        popupWindow = PopupWindow(
            popupView,
            CommonLib.getScreenWidth(activity) - CommonLib.dpToPx(48f).toInt(),
            CommonLib.dpToPx(250f).toInt(),
            false
        )
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow?.isOutsideTouchable = true
        // Lets the popup sit alongside the soft keyboard instead of covering or dismissing it.
        popupWindow?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        popupWindow?.elevation = 24f

        suggestionList = popupView?.findViewById(R.id.comment_user_tags_rv)
        suggestionProgress = popupView?.findViewById(R.id.suggestion_progressbar)
        suggestionList?.layoutManager = LinearLayoutManager(activity)

        // Tapping outside closes the popup, because of isOutsideTouchable with a background
        // drawable set.
        popupWindow?.setOnDismissListener { onPopupDismissed() }
    }

    private fun onPopupDismissed() {

    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Picks which kind of tag to search for from the positions of the first "#" and the first "@"
     * in the whole text, and rebuilds both suggestion adapters on each call.
     */
    private fun handleTagInput(text: String, editText: EditText, commentModels: List<CommentModel>?) {
        val userTagPosition = text.indexOf("#")
        val showTagIndex = text.indexOf("@")
        // With neither trigger character present, nothing is searched and the popup is left as it
        // is.
        if (showTagIndex == -1 && userTagPosition == -1) {
            return
        }

        // A chosen show is inserted as a tag, and its id goes into userViewModel.commentList,
        // which postComment sends as taggedShowIds.
        showSuggestionAdapter =
            object : ShowSearchAdapter(activity!!, showSuggestions) {
                override fun onItemClick(model: SearchModel) {
                    insertTag(editText, model, showTagType)
                    userViewModel.commentList.add(model.entityId)
                    popupWindow?.dismiss()
                    CommonLib.recordTagUsed()
                }
            }

        // A chosen user is inserted as a tag, and its id goes into userViewModel.storyList, which
        // postComment sends as taggedUsers.
        userSuggestionAdapter =
            object : SearchResultAdapter(activity!!, userSuggestions) {
                override fun onSearchItemClick(model: SearchModel?) {
                    insertTag(editText, model!!, userTagType)
                    userViewModel.storyList.add(model.entityId)
                    popupWindow?.dismiss()
                    CommonLib.recordTagUsed()
                }
            }

        // A missing character has index -1, so "hi @ann" (-1 < 3) searches users and "read #dune"
        // (5 < -1 is false) searches shows; when both appear, the earlier "#" picks users.
        if (userTagPosition < showTagIndex) {
            // The authors of the loaded comments become the default user suggestions shown right
            // after a bare "@".
            if (commentModels != null) {
                val searchModels = ArrayList<SearchModel>(0)
                for (comments in commentModels) {
                    val searchModel = SearchModel()
                    searchModel.imageUrl = comments.userImage
                    searchModel.entityId = comments.commentCreatorUid
                    searchModel.title = comments.userName
                    searchModels.add(searchModel)
                }
                searchUsers(text, editText, searchModels)
            } else {
                searchUsers(text, editText, null)
            }
        } else {
            searchShows(text, editText)
        }
    }

    /**
     * Replaces everything from the trigger character to the end of the text with the marked title
     * and a trailing space, then moves the cursor to the end; any exception is caught and ignored.
     */
    private fun insertTag(editText: EditText, searchModel: SearchModel, type: Int) {
        try {
            val string = editText.text.toString()

            // Empty text has no trigger character, so there is nothing to replace.
            if (TextUtils.isEmpty(string)) return

            // For example, "hi @an" with a user pick gives position 3, and the text becomes "hi "
            // plus the marked name and a space.
            val position = if (type == showTagType) {
                string.indexOf("#")
            } else {
                string.indexOf("@")
            }

            // Works on the EditText's own editable, so spans already on earlier tags are kept.
            val spannableStringBuilder =
                (editText.text as SpannableStringBuilder).replace(position, string.length, "")
            // show tags are wrapped in \u200c, user tags in \ufeff
            val spannableString: SpannableString = if (type == showTagType) {
                // Each tag carries two marker characters, which is why syncTaggedLists halves its
                // marker counts.
                SpannableString("\u200c" + searchModel.title + "\u200c ")
            } else {
                SpannableString("\ufeff" + searchModel.title + "\ufeff ")
            }

            // The highlight covers both markers and the trailing space.
            spannableString.setSpan(
                BackgroundColorSpan(resources.getColor(R.color.fjord800)),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append(spannableString)

            // Setting the text again fires the watcher, which rechecks tag input on the new text.
            editText.setText(spannableStringBuilder)
            editText.setSelection(editText.text.length)
        } catch (e: Exception) {

        }
    }

    /**
     * Searches shows for the text after the first "#", debounced by 1.5 seconds.
     */
    private fun searchShows(text: String, editText: EditText) {
        try {
            val userTagPosition = text.indexOf("#")

            // A "#" that is the last character has no query yet, so the popup is closed.
            if (text.length <= userTagPosition + 1) {
                dismissPopup()
                return
            }

            // Reached only when there is no "#", which handleTagInput's routing normally rules
            // out.
            if (userTagPosition == -1) {
                dismissPopup()
                return
            }

            // The query runs to the end of the text, so words typed after the tag are included.
            val tag = text.substring(userTagPosition + 1)

            if (handler != null) {
                updateSuggestionAdapter(showTagType)
                // Cancelling the pending task means only the last keystroke within 1.5 seconds
                // reaches the network.
                searchTask?.let { handler.removeCallbacks(it) }
                searchTask = SearchTask(tag, showTagType)
                handler.postDelayed(searchTask!!, 1500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Trims the tagged-id lists to the number of tags still in the comment, dropping entries from
     * the front (the oldest picks), since deleted tags leave stale ids behind.
     */
    private fun syncTaggedLists(comment: String) {
        val showTagCount = (comment.length - comment.replace("\u200c", "").length)/2
        val userTagCount = (comment.length - comment.replace("\ufeff", "").length)/2
        try {
            // If storyList holds 3 ids but only 2 user tags remain, the first id is removed.
            if (userViewModel.storyList.size > userTagCount) {
                userViewModel.storyList.subList(0, userViewModel.storyList.size - userTagCount).clear()
            }
            if (userViewModel.commentList.size > showTagCount) {
                userViewModel.commentList.subList(0, userViewModel.commentList.size - showTagCount).clear()
            }
        }catch (_:Exception){

        }
    }

    /**
     * Searches users for the text after the first "@", showing the default list at once for a bare
     * "@" and debouncing real queries by 1.5 seconds.
     */
    private fun searchUsers(text: String, editText: EditText, defaultList: List<SearchModel>?) {
        try {
            val userTagPosition = text.indexOf("@")

            if (userTagPosition == -1) {
                dismissPopup()
                return
            }

            // A bare "@" with no query yet runs no network search.
            if (text.length <= userTagPosition + 1) {
                // The pending search is cancelled, and the comment authors are shown straight
                // away; an empty list closes the popup, and a null list changes nothing.
                if (defaultList != null) {
                    searchTask?.let { handler.removeCallbacks(it) }
                    updateSuggestionAdapter(userTagType)
                    suggestionProgress?.visibility = View.GONE
                    userSuggestions.clear()
                    userSuggestions.addAll(defaultList)
                    userSuggestionAdapter?.notifyDataSetChanged()
                    if (userSuggestions.isEmpty() && popupWindow != null) {
                        popupWindow?.dismiss()
                    }
                }
                return
            }

            // The query is everything after the first "@" up to the end of the text.
            val search = text.substring(userTagPosition + 1)

            if (handler != null) {
                updateSuggestionAdapter(userTagType)
                searchTask?.let { handler.removeCallbacks(it) }
                searchTask = SearchTask(search, userTagType)
                handler.postDelayed(searchTask!!, 1500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs a delayed search and delivers its results to the matching suggestion list, observing
     * with the fragment as lifecycle owner.
     */
    inner class SearchTask(private val query: String, private val searchType: Int) :
        Runnable {
        /**
         * Shows the spinner when the search actually starts, not when the keystroke happens.
         */
        override fun run() {
            suggestionProgress?.visibility = View.VISIBLE
            if (searchType == showTagType) {
                    genericViewModel.searchLibrary(query)
                        .observe(this@CommentFragment) { updateShowResults(it as List<*>?) }
            } else if (searchType == userTagType) {
                genericViewModel.searchUsers(query)
                    .observe(this@CommentFragment) { updateUserResults(it) }
            }
        }
    }

    /**
     * Wires the composer to a freshly loaded comment list; called from onCommentsLoaded, so it
     * expects bindViews to have run, because every view is force-unwrapped.
     */
    private fun setupListeners(
        comments: List<CommentModel>,
        postId: String,
        position: Int
    ) {

        // Starting each tag as an empty string marks every attachment as absent, which is how
        // postComment and updateButtonStates read them.
        imageAdded!!.tag = ""
        gifAdded!!.tag = ""
        audioView!!.tag = ""


        // Content committed from the keyboard becomes a GIF attachment when its URI text contains
        // ".gif" and the GIF button is enabled, that is, when no image or GIF is attached yet.
        replyBox!!.setKeyBoardInputCallbackListener { inputContentInfo, _, _ ->
            val mimeType = inputContentInfo!!.contentUri.toString()
            if (gifButton != null && gifButton?.isEnabled == true && mimeType.contains(".gif")) {
                showGifPreview(mimeType)
            }
        }

        commentBox!!.setOnClickListener { showReplyBox(it) }
        stopRecordingText!!.setOnClickListener { onCancelRecordingClicked(it) }
        stopRecordingButton!!.setOnClickListener { onStopRecordingClicked(it) }
        deleteImageButton!!.setOnClickListener { clearImageAttachment(it) }
        audioView!!.setOnClickListener { toggleAudioPlayback(it) }
        deleteAudioButton!!.setOnClickListener { deleteAudio(it) }
        deleteGifButton!!.setOnClickListener { clearGifAttachment(it) }
        imageButton!!.setOnClickListener { openImagePicker(it) }
        recordButton!!.setOnClickListener { onRecordClicked(it) }
        gifButton!!.setOnClickListener { openGifPicker(it) }
        // Collapses the reply box when the keyboard callback reports false; see onFocusChanged.
        requireActivity().attachKeyboardListener { onFocusChanged(it) }
        requireBinding().emptyState.submit.setOnClickListener {
            postComment(postId, it)
        }
        // Removing the old watcher first keeps one watcher per reply box across reloads.
        replyBox?.removeTextChangedListener(textWatcher)
        textWatcher = CommentTextWatcher(comments)
        replyBox?.addTextChangedListener(textWatcher)
    }

    /**
     * Clearing the tag is what removes the GIF from the next post; hiding the preview alone would
     * not.
     */
    private fun clearGifAttachment(it: View) {
        gifAdded!!.tag = ""
        gifAdded!!.setImageDrawable(null)
        gifContainer!!.visibility = View.GONE
        updateButtonStates()
    }

    /**
     * The chosen image comes back in onActivityResult under requestCodePickImage.
     */
    private fun openImagePicker(it: View) {
        startActivityForResult(
            ImageUtils.getImagePickerIntent(requireActivity()),
            FeedActivity.requestCodePickImage
        )
    }

    /**
     * Recording starts only if both permissions are already granted; otherwise this tap just asks
     * for them.
     */
    private fun onRecordClicked(it: View) {
        if (checkRecordPermissions()) {
            startRecording()
        }
    }

    /**
     * The chosen GIF comes back in onActivityResult under gifPickRequestCode.
     */
    private fun openGifPicker(it: View) {
        val intent = Intent()
        intent.type = "image/gif"
        intent.action = Intent.ACTION_PICK

        startActivityForResult(
            Intent.createChooser(intent, "Select Picture"),
            FeedActivity.gifPickRequestCode
        )
    }

    /**
     * On false, and only while the placeholder box has focus, the full reply box is swapped back
     * to the placeholder.
     */
    private fun onFocusChanged(it: Boolean) {
        if (!it) {
            if (commentBox!!.hasFocus()) {
                replyBox!!.visibility = View.GONE
                commentBox!!.visibility = View.VISIBLE
                replyBox!!.clearFocus()
            }
        }
    }

    /**
     * Checks login, connectivity, emptiness and length; builds the comment from the text and the
     * attachment tags; uploads local files; then submits, and on the reply resets the composer and
     * prepends the comment.
     */
    private fun postComment(
        postId: String,
        it: View
    ) {
        CommonLib.vibrate(it)
        // Logged-out users are sent to another screen through an event, and nothing is posted.
        if (!CommonLib.isUserLoggedIn()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(OpenFragmentEvent("unknown"))
            return
        }
        // Without a connection, a snackbar asks the user to turn on their internet, and nothing is
        // posted.
        if (!NetworkStatus.from(RadioLyApplication.getInstance()).isConnected()) {
            CommonLib.showSnackBar(
                it,
                "जरा अपना इंटरनेट कनेक्शन चला दो!"
            )
            return
        }
        // A null replyBox makes this the text "null", not an empty string.
        var postMessage = replyBox?.text.toString()
        val hasAudio = audioView?.tag.toString().isNotEmpty()
        val hasPic = imageAdded?.tag.toString().isNotEmpty()
        val hasGif = gifAdded?.tag.toString().isNotEmpty()

        // Any single attachment is enough to post without text.
        if (postMessage.isEmpty() && !hasAudio && !hasPic && !hasGif) {
            CommonLib.showToast("you cannot post empty comment!")
            return
        }

        // The limit is checked before trimming, so surrounding whitespace counts toward the 1150
        // characters.
        if (postMessage.length > 1150) {
            CommonLib.showToast("You have reached the maximum character limit of 1150.")
            return
        }

        // The box is cleared and the success toast shown before the upload and submit begin.
        replyBox?.clearFocus()
        replyBox?.setText("")
        CommonLib.showToast("Your comment has been posted!")
        // Trimming removes the space that insertTag adds after a final tag; the marker characters
        // are above ' ' and stay.
        val trimCommentIfNeeded = postMessage.trim { it <= ' ' }
        val author = CommonLib.getFullName()?.trim { it <= ' ' }

        val model = CommentModel(
            trimCommentIfNeeded,
            author,
            CommonLib.getUid(), // uid
            postId, // entity id
            CommonLib.getUserImage() //user image
        )

        // Must run before the lists are copied into the model, so ids of deleted tags are not
        // sent.
        syncTaggedLists(trimCommentIfNeeded)

        // storyList holds user ids and commentList show ids, as filled by the suggestion adapters
        // in handleTagInput.
        model.taggedUsers = CommonLib.convertListToString(userViewModel.storyList)
        model.taggedShowIds = CommonLib.convertListToString(userViewModel.commentList)

        // The parent id is set only when non-empty, since only an empty string matches the empty
        // pattern.
        if (!userViewModel.currentParentId.matches("".toRegex())) {
            model.parentId = userViewModel.currentParentId
        }


        // Collects the local files that need uploading; http(s) tags skip this and go straight
        // into the model's URL fields.
        val commentDataList: ArrayList<CommentData> = ArrayList()
        if (imageAdded?.tag != null) {
            if (imageAdded?.tag.toString()
                    .isNotEmpty()
            ) if (!imageAdded?.tag.toString().startsWith("http://", true)) if (!imageAdded?.tag.toString()
                    .startsWith("https://", true)
            ) {
                commentDataList.add(
                    CommentData(
                        "image",
                        File(imageAdded?.tag.toString()),
                        "image",
                        "png"
                    )
                )
            } else {
                model.imageUrl = imageAdded!!.tag.toString()
            } else {
                model.imageUrl = imageAdded!!.tag.toString()
            }
        }
        // The GIF follows the same rule with a blank check: a local path is queued as "gif", and
        // either URL form becomes gifUrl.
        if (gifAdded?.tag.toString().isNotBlank()) if (!gifAdded?.tag.toString()
                .startsWith("http://", true)
        ) if (!gifAdded?.tag.toString()
                .startsWith("https://", true)
        ) commentDataList.add(
            CommentData(
                "image",
                File(gifAdded?.tag.toString()),
                "gif",
                "gif"
            )
        ) else model.gifUrl =
            gifAdded?.tag.toString() else model.gifUrl =
            gifAdded?.tag.toString() else model.gifUrl =
            gifAdded?.tag.toString()
        // A recorded clip is a local .3gp path, so it is queued as "audio" media, while a URL
        // becomes voiceMessageUrl.
        if (audioView?.tag != null) {
            if (audioView?.tag.toString().isNotEmpty()) if (!audioView?.tag.toString()
                    .startsWith("http://", true)
            ) if (!audioView?.tag.toString()
                    .startsWith("https://", true)
            ) commentDataList.add(
                CommentData(
                    "media",
                    File(audioView?.tag.toString()),
                    "audio",
                    "3gp"
                )
            ) else model.voiceMessageUrl =
                audioView?.tag.toString() else model.voiceMessageUrl = audioView?.tag.toString()
        }
        // The list may be empty, as with a text-only comment.
        model.commentData = commentDataList


        // Stays visible until the submit reply arrives.
        progressContainer?.visibility = View.VISIBLE


        // Uploads the queued files first; each result carries its fileType and s3Url.
        val future = userViewModel.replyToComment(model)
        // Each uploaded URL is copied into the model field matching its type; the "gif" check
        // comes first, and entries with an empty s3Url are skipped.
        future.observe(viewLifecycleOwner) { commentData -> commentData as ArrayList<CommentData>
            for (upload in commentData) {
                if (upload.fileType!!.contains("gif") && upload.s3Url!!
                        .isNotEmpty()
                ) {
                    model.gifUrl = upload.s3Url
                } else if (upload.fileType!!.contains("audio") && upload.s3Url!!
                        .isNotEmpty()
                ) {
                    model.voiceMessageUrl = upload.s3Url
                } else if (upload.fileType!!.contains("image") && upload.s3Url!!
                        .isNotEmpty()
                ) {
                    model.imageUrl = upload.s3Url
                }
            }

            // Submitted only after uploads finish, so the comment carries the uploaded URLs.
            val submitResult = userViewModel.submitComment(model)
            // The response is cast but not read; its arrival alone triggers the reset.
            submitResult.observe(viewLifecycleOwner) { commentCreateResponseModelWrapper -> commentCreateResponseModelWrapper as CommentCreateResponseModelWrapper
                progressContainer?.visibility = View.GONE

                //update ui
                val postedComment = model
                gifContainer!!.visibility = View.GONE
                imageContainer!!.visibility = View.GONE
                audioContainer!!.visibility = View.GONE
                gifAdded!!.tag = ""
                audioView!!.tag = ""
                imageAdded!!.tag = ""

                // With every tag emptied, this re-enables the image, GIF and record buttons.
                updateButtonStates()

                CommonLib.markCommentPosted()
                // Cleared so tags from this comment are not attached to the next one.
                userViewModel.storyList.clear()
                userViewModel.commentList.clear()
                postedComment.creationTime = "just now"

                // The local model is shown at the top right away, marked "just now", without
                // reloading the list.
                commentAdapter?.comments?.add(0, postedComment)
                commentAdapter?.notifyDataSetChanged()
                sessionUseCase.updatePostCache(postId, "")
            }
        }
    }

    /**
     * Emptying the tag removes the image from the next post and lets updateButtonStates re-enable
     * both pickers.
     */
    private fun clearImageAttachment(it: View) {
        imageAdded!!.tag = ""
        imageAdded!!.setImageDrawable(null)
        imageContainer!!.visibility = View.GONE
        updateButtonStates()
    }

    /**
     * Plays or pauses the recorded clip at the path in audioView's tag, switching the icon to
     * match; it does nothing before any recording has been made.
     */
    private fun toggleAudioPlayback(it: View) {
        if (audioRecorder != null) {
            try {
                if (audioRecorder!!.isPlaying) {
                    audioView!!.setImageResource(R.drawable.play_alt)
                    audioRecorder!!.pause()
                } else {
                    audioView!!.setImageResource(R.drawable.pause_alt)
                    audioRecorder!!.play(
                        audioView!!.tag.toString()
                    ) { onPlaybackCompleted(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resets the playing flag and icon when the clip ends, so the next tap plays from the start.
     */
    private fun onPlaybackCompleted(it: MediaPlayer) {
        audioRecorder!!.isPlaying = false
        audioView!!.setImageResource(R.drawable.play_alt)
    }

    /**
     * Drops the recording from the next post and re-enables the record button, pausing any
     * playback.
     */
    private fun deleteAudio(it: View) {
        audioView!!.tag = ""
        audioContainer!!.visibility = View.GONE
        recordButton!!.colorFilter = null
        recordButton!!.isEnabled = true
        if (audioRecorder != null) {
            try {
                audioRecorder!!.pause()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Loads this post's comments and hands them to onCommentsLoaded each time the data arrives.
     */
    fun loadComments() {
        userViewModel.fetchStoryComments(postId, "post", 0, false, "").observe(viewLifecycleOwner) {
            onCommentsLoaded(it as CommentModelWrapper)
        }
    }

    /**
     * Runs on every load: it resets the count, builds a new adapter over a copy of the list, and
     * rewires the composer.
     */
    private fun onCommentsLoaded(it: CommentModelWrapper) {
        requireBinding().commentCount.text = "${it.totalCount} Comments"
        org.greenrobot.eventbus.EventBus.getDefault().post(ScreenOpenedEvent())

        commentModelWrapper = it
        // Posted comments are prepended to this copy through the adapter.
        commentModels = ArrayList(it.commentModelList)
        commentAdapter =
            CommentsAdapter(
                activity,
                commentModels,
                null,
                userViewModel,
                this,
                null,
                exploreViewModel,
                "post",
                false,
                "feed_src",
                postId,
                userDetails = it.userDetails)
        requireBinding().showDetailRv.adapter = commentAdapter
        // The raw list is passed so its authors can serve as default @ suggestions.
        setupListeners(
            it.commentModelList,
            postId!!,
            0
        )
    }

    /**
     * Resizes the window for the keyboard while the screen is open; onDestroyView switches back to
     * pan.
     */
    private fun adjustSoftInputMode() {
        // Check if the activity is still active
        val activity = getActivity() ?: return
        if (!activity.isFinishing) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Shows the preview for whichever attachment tag is set, and reveals the full reply box if an
     * image or GIF preview is visible.
     */
    fun updateMediaVisibility() {
        imageContainer?.let {
            if (imageAdded?.tag.toString().isNotEmpty()) {
                imageContainer?.visibility = View.VISIBLE
            }
        }

        gifContainer?.let {
            if (gifAdded?.tag.toString().isNotEmpty()) {
                gifAdded?.visibility = View.VISIBLE
            }
        }

        // Without a visible preview, the reply box is left as it was.
        if (imageContainer?.visibility != View.VISIBLE && gifContainer?.visibility != View.VISIBLE) {
            return
        }
        replyBox?.visibility = View.VISIBLE
    }

    /**
     * Puts the adapter for the given tag type into the popup list and shows the popup at the
     * bottom of the reply box if it is not already showing.
     */
    private fun updateSuggestionAdapter(type: Int) {
        suggestionList?.let {
            if (type == showTagType) {
                it.adapter = showSuggestionAdapter
            } else if (type == userTagType) {
                it.adapter = userSuggestionAdapter
            }
        }
        // Checking isShowing avoids showing the same window twice while typing continues.
        popupWindow?.let {
            if (!it.isShowing) {
                it.showAtLocation(replyBox, Gravity.BOTTOM, 0, 0)
            }
        }
    }

    /**
     * Records to one fixed file, so each new recording replaces the last; it locks the record
     * button, hides the placeholder box and starts the two-minute timer.
     */
    private fun startRecording() {
        try {
            val mPath =
                Environment.getExternalStorageDirectory().absolutePath + "/Recodings"
            val mFileName = "$mPath/AudioRecording.3gp"
            audioRecorder = AudioRecorderPlayer(mFileName)
            recorderGroup?.visibility = View.VISIBLE
            audioRecorder?.startRecording()
            recordButton?.isEnabled = false
            recordButton?.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.crimson500),
                PorterDuff.Mode.MULTIPLY
            )
            commentBox?.visibility = View.GONE
            // The timer is restarted here, so a new recording counts from 0:00 again.
            countDownTimer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ends recording and stores the file path as the audio attachment; it is reached from the stop
     * button, from cancel, and from the timer's onFinish.
     */
    fun stopRecording() {
        try {
            val path = audioRecorder?.stopRecording()
            audioView?.let {
                // From here the clip is a local path, which postComment uploads as audio.
                it.tag = path
                audioContainer?.visibility = View.VISIBLE
                it.setImageResource(R.drawable.play_alt)
                // The record button stays disabled while a clip is attached; deleteAudio or
                // resetRecording re-enable it.
                recordButton?.isEnabled = false
                recordButton?.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text100
                    ), PorterDuff.Mode.MULTIPLY
                )
                recordButton?.isEnabled = false
            }
            recorderGroup?.visibility = View.GONE
            // The placeholder comes back only if the full reply box is not on screen.
            if (replyBox?.visibility != View.VISIBLE) {
                commentBox?.visibility = View.VISIBLE
            }
            // Cancelling stops onFinish from calling this method again later.
            countDownTimer.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps image and GIF mutually exclusive: both pickers are enabled only when neither tag is
     * set, and the record button is re-enabled once the audio tag is empty.
     */
    fun updateButtonStates() {
        // A null tag reads as "null" here, which counts as set; setupListeners first sets the tags
        // to "".
        if (gifAdded?.tag.toString().isEmpty() && imageAdded?.tag.toString()
                .isEmpty()
        ) {
            gifButton?.isEnabled = true
            gifButton?.colorFilter = null
            imageButton?.colorFilter = null
            imageButton?.isEnabled = true
        } else {
            gifButton?.isEnabled = false
            imageButton?.isEnabled = false
            gifButton?.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text100
                ), PorterDuff.Mode.MULTIPLY
            )
            imageButton?.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text100
                ), PorterDuff.Mode.MULTIPLY
            )
        }

        // A set audio tag leaves the record button as stopRecording left it.
        if (audioView!!.tag != null) {
            if (audioView!!.tag.toString().isEmpty()) {
                recordButton!!.isEnabled = true
                recordButton!!.colorFilter = null
            }
        }
    }

    /**
     * Must run after the view exists, so it is called from onViewCreated; before that, every view
     * here would be null.
     */
    fun bindViews() {
        replyBox = view?.findViewById(R.id.reply_box_big)
        commentBox = view?.findViewById(R.id.comment_box)
        recordButton = view?.findViewById(R.id.record_btn)
        gifButton = view?.findViewById(R.id.gif_btn)

        imageButton = view?.findViewById(R.id.image_btn)
        imageContainer = view?.findViewById(R.id.image_container)
        gifContainer = view?.findViewById(R.id.gif_container)
        audioContainer = view?.findViewById(R.id.audio_container)
        audioView = view?.findViewById(R.id.audio_view)
        deleteImageButton = view?.findViewById(R.id.delete_img)
        progressContainer = view?.findViewById(R.id.progress_container)
        deleteAudioButton = view?.findViewById(R.id.delete_audio)
        deleteGifButton = view?.findViewById(R.id.delete_gif)
        imageAdded = view?.findViewById(R.id.image_added)
        gifAdded = view?.findViewById(R.id.gif_added)
        recordingTimer = view?.findViewById(R.id.recording_timer)
        stopRecordingText = view?.findViewById(R.id.stop_recording)
        stopRecordingButton = view?.findViewById(R.id.stop_recording_btn)
        recorderGroup = view?.findViewById(R.id.recorder_group)
        submitReply = view?.findViewById(R.id.submit_reply)
    }

    /**
     * Returns true only when both storage and audio permissions are granted; otherwise it requests
     * both with request code 1 and returns false.
     */
    fun checkRecordPermissions(): Boolean {
        return if (requireContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && (requireContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
            true
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
                ), 1
            )
            false
        }
    }

    /**
     * Swaps the placeholder for the full reply box, moves focus to it, and opens the keyboard.
     */
    private fun showReplyBox(it: View) {
        replyBox!!.visibility = View.VISIBLE
        commentBox!!.visibility = View.GONE
        commentBox!!.clearFocus()
        replyBox!!.requestFocus()
        CommonLib.showKeyboard(replyBox)
    }

    private fun onCancelRecordingClicked(it: View) {
        resetRecording()
    }

    private fun onStopRecordingClicked(it: View) {
        stopRecording()
    }

    /**
     * Cancels a recording by stopping it and then discarding the saved path, so nothing is
     * attached.
     */
    fun resetRecording() {
        stopRecording()
        audioView?.tag = ""
        audioContainer!!.visibility = View.GONE
        recordButton?.isEnabled = true
        recordButton?.colorFilter = null
    }

    /**
     * Throws once onDestroyView has cleared the binding, so it must be called only while the view
     * exists.
     */
    fun requireBinding(): ReadAllCommentsBinding {
        return binding!!
    }

    /**
     * Shows the GIF at once from the given URI or URL, then downloads it in the background so its
     * tag can point to a local file for upload.
     */
    fun showGifPreview(path: String) {
        gifAdded?.tag = path
        gifContainer?.visibility = View.VISIBLE

        gifAdded?.let { gifView ->
            Glide.with(requireActivity()).load(path).into(gifView)
        }

        // The download blocks, so it runs on the IO scheduler instead of the main thread.
        io.reactivex.Completable.create { emitter ->
            downloadGif(
                path,
                emitter
            )
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
    }

    /**
     * Fetches the GIF into Glide's cache and, if the fragment is still attached, swaps the tag to
     * the cached file path on the main thread.
     */
    private fun downloadGif(
        gifUrl: String,
        emitter: io.reactivex.CompletableEmitter
    ) {
        try {
            // get() waits for the download to finish, which is why this runs off the main thread.
            val downloadedPath = Glide.with(this)
                .downloadOnly()
                .load(gifUrl)
                .submit()
                .get()
                .path
            // The new tag is a local path, so postComment will upload the file instead of sending
            // the original address.
            handler.post {
                if (isAdded) {
                    gifAdded?.tag = downloadedPath
                    updateButtonStates()
                }
            }
        } catch (ignored: Exception) {
            // On failure the tag keeps the original value; only the button states are refreshed.
            handler.post {
                if (isAdded) {
                    updateButtonStates()
                }
            }
        }
    }


    /**
     * Fills the show suggestions from a search result; an empty result closes the popup.
     */
    @Suppress("UNCHECKED_CAST")
    private fun updateShowResults(list: List<*>?) {
        suggestionProgress?.visibility = View.GONE
        showSuggestions.clear()
        // Assumes every element is a SearchModel; a null list throws here.
        showSuggestions.addAll(list as Collection<SearchModel>)
        showSuggestionAdapter?.notifyDataSetChanged()
        // Closes the popup when nothing matched, so an empty list is not left on screen.
        if (showSuggestions.isEmpty() && popupWindow != null) {
            popupWindow?.dismiss()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateUserResults(result: List<*>?) {
        suggestionProgress?.visibility = View.GONE
        userSuggestions.clear()
        userSuggestions.addAll(result as Collection<SearchModel>)
        userSuggestionAdapter?.notifyDataSetChanged()
        if (userSuggestions.isEmpty() && popupWindow != null) {
            popupWindow?.dismiss()
        }
    }


    /**
     * Reads the post id and gets the view models and the main-thread handler before any view is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postId = arguments?.getString("post_id")
        // Activity-scoped view models are shared with other screens in the same activity,
        // including the tag lists and parent id used by postComment.
        userViewModel = ViewModelProviders.of(activity)[SearchViewModel::class.java]
        exploreViewModel = ViewModelProviders.of(activity)[ExploreViewModel::class.java]
        genericViewModel = ViewModelProviders.of(activity)[LibraryViewModel::class.java]
        // Bound to the main looper, so debounced searches and GIF results run on the UI thread.
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * Inflates the layout and switches the window to resize mode, announcing that comments should
     * refresh and the player should hide.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReadAllCommentsBinding.inflate(inflater, container, false)
        // Called before the view is returned, so the resize applies while this screen is open.
        adjustSoftInputMode()
        org.greenrobot.eventbus.EventBus.getDefault().post(CommentsRefreshRequestEvent())
        // Paired with the event in onDestroyView that shows the player again.
        org.greenrobot.eventbus.EventBus.getDefault().post(PlayerVisibilityEvent(false))
        return requireBinding().root
    }

    /**
     * Undoes what onCreateView set up: it shows the player again and restores pan mode if the
     * activity is still attached.
     */
    override fun onDestroyView() {
        org.greenrobot.eventbus.EventBus.getDefault().post(PlayerVisibilityEvent(true))
        if (getActivity() != null)
        requireActivity().window
            .setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        // Cleared before the superclass call; any later requireBinding call throws.
        binding = null
        super.onDestroyView()
    }

    /**
     * bindViews must come before loadComments, because the load callback wires listeners on the
     * bound views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews()
        requireBinding().backButton.setOnClickListener { onBackClicked(it) }
        requireBinding().showDetailRv.layoutManager = LinearLayoutManager(activity)
        // The results arrive asynchronously through LiveData and are handled in onCommentsLoaded.
        loadComments()
        setupPopup()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Handles the image and GIF pickers; results that are not RESULT_OK are ignored and leave any
     * attachment as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FeedActivity.requestCodePickImage && resultCode == Activity.RESULT_OK) {
            val picturePath = ImageUtils.getPathFromResult(
                requireContext(),
                resultCode,
                data
            )
            if (imageAdded != null) {
                // The path is stored before the bitmap is decoded, so a decode failure still
                // leaves the image attached, just without a visible preview.
                imageAdded!!.tag = picturePath
                try {
                    // A null intent throws at data!!, and that exception, like a decode error, is
                    // reported to Crashlytics.
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        requireContext().contentResolver,
                        data!!.data
                    )
                    imageAdded!!.setImageBitmap(bitmap)
                    imageContainer!!.visibility = View.VISIBLE
                    updateMediaVisibility()
                    updateButtonStates()
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex.cause ?: ex)
                }
            }
        } else if (requestCode == FeedActivity.gifPickRequestCode && resultCode == Activity.RESULT_OK) {
            val picturePath = ImageUtils.getPathFromResult(
                requireContext(),
                resultCode,
                data
            )
            if (gifAdded != null) {
                // This path is replaced at once by showGifPreview, which stores the URI string and
                // then, after downloading, the cached file path.
                gifAdded!!.tag = picturePath
                try {
                    // The picked content URI is passed as text, so Glide loads it for the preview
                    // and the download.
                    showGifPreview(data!!.data.toString())
                    gifContainer!!.visibility = View.VISIBLE
                    updateMediaVisibility()
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex.cause ?: ex)
                }
            }
        }
    }

    companion object {
        /**
         * The id is stored under "post_id", the key onCreate reads back.
         */
        fun newInstance(postId: String?): CommentFragment {
            val fragment = CommentFragment()
            val bundle = Bundle()
            bundle.putString("post_id", postId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Sends every text change to handleTagInput, using the loaded comments for default user
     * suggestions.
     */
    inner class CommentTextWatcher(private val commentModels: List<CommentModel>) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The tag hint appears at most once, when the text reaches exactly one character and
            // the stored flag says it has not been shown.
            if (s.length == 1) {
                if (!CommonLib.isTagHintShown()) {
                    Toast.makeText(
                        activity,
                        "Use @ for tagging friends and # for novels",
                        Toast.LENGTH_SHORT
                    ).show()
                    CommonLib.setTagHintShown()
                }
            }
            // The whole text is checked each time, so tag detection always uses the first "#" and
            // "@" in the comment.
            handleTagInput(s.toString(), replyBox!!, commentModels)
        }

        override fun afterTextChanged(s: Editable) {

        }
    }
}
