/*
 * Shows a bottom sheet of actions for one feed post and sends each choice to view models, the
 * event bus or share helpers. A caller builds it through newInstance, which packs the post into
 * fragment arguments. onCreate unpacks them into fields, and onCreateView picks one of two layouts
 * from the is_timeline flag. onViewCreated wires the buttons to handlers that either act at once
 * (not interested, share) or open a confirmation dialog for hiding or deleting. Every removal sets
 * exploreViewModel.scrollEvents to a RemoveUpdatesItemAction carrying the stored item and
 * position, and each handler that runs to its end dismisses the sheet, plus the dialog where one
 * is open.
 */
package com.prinelix.novel.app.mobile.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import org.greenrobot.eventbus.EventBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.R
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.UidChecker
import com.prinelix.novel.model.BasePostModel
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.MarkNotInterestedModel
import com.prinelix.novel.model.QuoteModel
import app.databinding.TimelineOptionsBinding
import app.databinding.UpdateCardsOptionsBinding
import app.events.OpenUniversalShareSheetEvent
import app.events.RemoveUpdatesItemAction
import app.events.ScreenOpenedEvent
import app.events.ShowMessageEvent
import app.share.BitmapLoadTask
import app.share.ShareHelper
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel

class PostOptionsSheet : BottomSheetDialogFragment() {

    /**
     * All three are fetched in onCreate from the activity's ViewModel scope, so they are the same
     * instances the host activity and its other fragments use. They stay uninitialized until
     * onCreate runs.
     */
    lateinit var userViewModel: SearchViewModel
    lateinit var exploreViewModel: ExploreViewModel
    lateinit var genericViewModel: LibraryViewModel

    /**
     * Only one of the two bindings is ever inflated, chosen by isTimeline. Each getter throws if
     * its binding is null, so binding may be read only when isTimeline is false, and
     * timelineBinding only when it is true.
     */
    private var _binding: UpdateCardsOptionsBinding? = null
    val binding get() = _binding!!
    private var _timelineBinding: TimelineOptionsBinding? = null
    val timelineBinding get() = _timelineBinding!!
    /**
     * dataModel's runtime type (StoryModel, CommentModel or UserModel) decides which share, hide
     * or delete path runs. addData is only ever read as a QuoteModel, to disable a quote.
     */
    private var dataModel: Data? = null
    private var addData: Data? = null
    /**
     * position and item are used only together, to build the RemoveUpdatesItemAction that names
     * the card to drop.
     */
    private var position: Int? = null
    private var item: BasePostModel<*>? = null
    private var postId: String? = ""
    private var postType: String? = ""
    private var specialArg: String? = ""
    private var isTimeline: Boolean? = false
    /**
     * Set to the host activity just before the profile share image is requested. buildShareImage
     * and shareImageGenerated read it instead of the fragment's context, and both return early
     * while it is null.
     */
    private var shareHost: Activity? = null

    companion object Factory {

        /**
         * Every value goes into the fragment's arguments Bundle, so a recreated sheet gets the
         * same data. data, item and addData are stored through putSerializable.
         */
        fun newInstance(
                postId: String?,
                postType: String?,
                data: Data?,
                addData: Data?,
                specialArg: String?,
                position: Int,
                item: BasePostModel<*>,
                isTimeline: Boolean
        ): PostOptionsSheet {
            // These keys must match the ones read back in onCreate. A renamed key comes back as
            // null, 0 or false there.
            val args = Bundle().apply {
                putSerializable("data", data)
                putString("post_id", postId)
                putString("post_type", postType)
                putString("special_arg", specialArg)
                putInt("position", position)
                putSerializable("item", item)
                putBoolean("is_timeline", isTimeline)
                putSerializable("add_data", addData)
            }
            val fragment = PostOptionsSheet()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * data and item must be non-null, because they are cast to non-null types. add_data is cast to
     * a nullable type and may be absent. A missing position or is_timeline key reads back as 0 or
     * false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity() means this must run while the sheet is attached to an activity.
        userViewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
        exploreViewModel = ViewModelProviders.of(requireActivity()).get(ExploreViewModel::class.java)
        genericViewModel = ViewModelProviders.of(requireActivity()).get(LibraryViewModel::class.java)

        postId = arguments?.getString("post_id")
        postType = arguments?.getString("post_type")
        specialArg = arguments?.getString("special_arg")
        dataModel = arguments?.getSerializable("data") as Data
        addData = arguments?.getSerializable("add_data") as Data?
        position = arguments?.getInt("position")
        item = arguments?.getSerializable("item") as BasePostModel<*>
        isTimeline = arguments?.getBoolean("is_timeline")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Timeline posts use the three-option layout, update cards the two-option one
        if (isTimeline!!) {
            _timelineBinding = TimelineOptionsBinding.inflate(inflater, container, false)
            return timelineBinding.root
        }
        _binding = UpdateCardsOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These listeners mirror the layout choice in onCreateView. The update-card layout has
        // only first and second, which handle not interested and share.
        if (isTimeline!!.not()) {
            binding.first.setOnClickListener {
                onNotInterested(it)
            }
            binding.second.setOnClickListener {
                onShareClicked(it)
            }
        } else {
            // Profiles and stories get no first option. For those types the delete path in
            // onRemoveOptionClicked cannot be reached from the timeline layout.
            if (dataModel is UserModel
                    || dataModel is StoryModel) {
                timelineBinding.firstOption.visibility = View.GONE
            }
            // On the timeline layout the third option shares, the second hides and the first
            // deletes.
            timelineBinding.thirdOption.setOnClickListener {
                onShareOptionClicked(it)
            }
            timelineBinding.secondOption.setOnClickListener {
                onRemoveClicked(it)
            }
            timelineBinding.firstOption.setOnClickListener {
                onRemoveOptionClicked(it)
            }
        }
    }

    /**
     * Reports the post as not interested under the fixed type "post", then removes its card from
     * the feed. A quote_uploaded post also gets its quote disabled, but only when
     * UidChecker.isCurrentUserInUidList() returns true. Unlike the timeline hide options, no
     * confirmation dialog is shown first.
     */
    private fun onNotInterested(view: View) {
        userViewModel.markNotInterested(
                MarkNotInterestedModel(
                        postId,
                        "post",
                        "",
                        "",
                        false
                )
        )

        // Observers of scrollEvents receive the item together with its position in order to drop
        // the card.
        exploreViewModel.scrollEvents.value = RemoveUpdatesItemAction(item!!, position!!)
        // In this case addData must hold a QuoteModel, since it is cast without a check. A fresh
        // QuoteModel carrying only quoteId, showId and isDisabled = true is sent through
        // createQuote.
        if (UidChecker.isCurrentUserInUidList() && postType == "quote_uploaded") {
            val model = QuoteModel().apply {
                quoteId = (addData as QuoteModel).quoteId
                showId = (addData as QuoteModel).showId
                isDisabled = true
            }
            userViewModel.createQuote(
                    model
            )
        }

        dismiss()

    }

    /**
     * Picks the share route from dataModel's type. Stories open the universal share sheet through
     * the event bus, comments go to ShareHelper.shareComment, and profiles start building a share
     * image. Each branch then calls postFeedPost with the post id. The sheet is dismissed at the
     * end whatever the type, so any other type only closes it.
     */
    private fun onShareClicked(view: View) {
        when (dataModel) {
            is StoryModel -> if (postType == "official_quote_share") {
                (dataModel as StoryModel).giftUrl = specialArg
                EventBus.getDefault().post(
                        OpenUniversalShareSheetEvent(
                                dataModel as StoryModel,
                                null,
                                ""
                        )
                )
                exploreViewModel.postFeedPost(postId, 2)
            } else {
                EventBus.getDefault().post(
                        OpenUniversalShareSheetEvent(
                                dataModel as StoryModel,
                                null,
                                ""
                        )
                )
                exploreViewModel.postFeedPost(postId, 2)
            }
            is CommentModel -> {
                // Here specialArg must be non-null and the context must be an Activity, because
                // both are forced.
                ShareHelper.shareComment(
                        "",
                        context as Activity,
                        specialArg!!,
                        dataModel as CommentModel,
                        ""
                )
                exploreViewModel.postFeedPost(postId, 2)
            }
            is UserModel -> {
                // The image is built asynchronously, so a message is shown first.
                // fetchProfileBooks loads page 0 of the user's books, and a null uid is sent as an
                // empty string. Its observer is bound to the context as a LifecycleOwner, not to
                // the sheet, so results can still arrive after the dismiss() below. Each result it
                // emits is passed to buildShareImage.
                EventBus.getDefault().post(
                        ShowMessageEvent("Please wait while share image is being generated")
                )
                val model = dataModel as UserModel
                shareHost = requireActivity()
                genericViewModel.fetchProfileBooks(
                        model.uid ?: "",
                        0
                ).observe(context as LifecycleOwner) {
                    buildShareImage(it as LibraryFeedModel)
                }
                exploreViewModel.postFeedPost(postId, 2)
            }
        }
        dismiss()
    }

    /**
     * Passes the library count, the book models and the profile to BitmapLoadTask, then observes
     * the bitmap it returns, using the stored host activity as the lifecycle. Nothing happens if
     * shareHost is null. If buildShareImage() returns null, nothing is observed.
     */
    private fun buildShareImage(model: LibraryFeedModel) {
        val host = shareHost ?: return
        BitmapLoadTask(
                host,
                model.libraryCount,
                model.models,
                true,
                dataModel as UserModel
        ).buildShareImage()?.observe(host as LifecycleOwner) {
            shareImageGenerated(model, it)
        }
    }

    /**
     * Posts ScreenOpenedEvent, then shares the bitmap, the profile and its library count through
     * ShareHelper.shareReferral. The bitmap must be non-null. If shareHost is null, the method
     * returns before sharing, but the event has already been posted.
     */
    private fun shareImageGenerated(model: LibraryFeedModel, it: Bitmap?) {
        EventBus.getDefault().post(ScreenOpenedEvent())
        ShareHelper.shareReferral(
                shareHost ?: return,
                it!!,
                null,
                dataModel as UserModel,
                model.libraryCount
        )
    }

    /**
     * This is the timeline version of sharing. Stories and comments follow the same routes as in
     * onShareClicked. A profile, however, is shared at once through ShareHelper.shareRadioChannel
     * with its uid, without building an image, and a null uid is passed on as is.
     */
    private fun onShareOptionClicked(it: View) {
        when (dataModel) {
            is StoryModel -> if (postType == "official_quote_share") {
                (dataModel as StoryModel).giftUrl = specialArg
                EventBus.getDefault().post(
                        OpenUniversalShareSheetEvent(
                                dataModel as StoryModel,
                                null,
                                ""
                        )
                )
                exploreViewModel.postFeedPost(postId, 2)
            } else {
                EventBus.getDefault().post(
                        OpenUniversalShareSheetEvent(
                                dataModel as StoryModel,
                                null,
                                ""
                        )
                )
                exploreViewModel.postFeedPost(postId, 2)
            }
            is CommentModel -> {
                ShareHelper.shareComment(
                        "",
                        context as Activity,
                        specialArg!!,
                        dataModel as CommentModel,
                        ""
                )
                exploreViewModel.postFeedPost(postId, 2)
            }
            is UserModel -> {
                ShareHelper.shareRadioChannel(
                        context as Activity,
                        (dataModel as UserModel).uid, null
                )
                exploreViewModel.postFeedPost(postId, 2)
            }
        }
        dismiss()
    }

    /**
     * Opens the hide dialog that matches dataModel's type. Unlike the share handlers, it leaves
     * the sheet open, and the dialog's buttons close it. Any other type does nothing.
     */
    private fun onRemoveClicked(it: View) {
        when (dataModel) {
            is UserModel -> {
                showHidePostDialog(requireActivity())
            }
            is CommentModel -> {
                showHideReviewDialog(requireActivity())
            }
            is StoryModel -> {
                showHideQuoteDialog(requireActivity())
            }
        }
    }

    /**
     * Builds a confirmation dialog from library_show_remove, replacing its title, its message and
     * the text of the leave button. The window background is made transparent, so only the
     * inflated layout draws, without the default dialog frame. stay leads to cancelHideQuote and
     * leave to confirmHideQuote.
     */
    private fun showHideQuoteDialog(activity: Context) {
        val view = LayoutInflater.from(activity).inflate(R.layout.library_show_remove, null)
        val builder = AlertDialog.Builder(activity).setCancelable(true)
        builder.setView(view)

        val stay = view.findViewById<View>(R.id.stay)
        val hide = view.findViewById<TextView>(R.id.leave)
        view.findViewById<TextView>(R.id.textView12).text = "Hide from Timeline?"
        view.findViewById<TextView>(R.id.textView13).text =
                "This quote will no longer appear in your timeline"

        hide.text = "Hide"

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        stay.setOnClickListener { cancelHideQuote(dialog, it) }

        hide.setOnClickListener { confirmHideQuote(dialog, it) }

        dialog.show()
    }

    /**
     * Same dialog as showHideQuoteDialog with review wording. Its buttons lead to cancelHideReview
     * and confirmHideReview.
     */
    private fun showHideReviewDialog(activity: Context) {
        val view = LayoutInflater.from(activity).inflate(R.layout.library_show_remove, null)
        val builder = AlertDialog.Builder(activity).setCancelable(true)
        builder.setView(view)

        val stay = view.findViewById<View>(R.id.stay)
        val hide = view.findViewById<TextView>(R.id.leave)
        view.findViewById<TextView>(R.id.textView12).text = "Hide from Timeline?"
        view.findViewById<TextView>(R.id.textView13).text =
                "This review will no longer appear in your timeline"

        hide.text = "Hide"

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        stay.setOnClickListener { cancelHideReview(dialog, it) }

        hide.setOnClickListener { confirmHideReview(dialog, it) }

        dialog.show()
    }

    /**
     * Same dialog again with post wording. Its buttons lead to cancelHidePost and confirmHidePost.
     */
    private fun showHidePostDialog(activity: Context) {
        val view = LayoutInflater.from(activity).inflate(R.layout.library_show_remove, null)
        val builder = AlertDialog.Builder(activity).setCancelable(true)
        builder.setView(view)

        val stay = view.findViewById<View>(R.id.stay)
        val hide = view.findViewById<TextView>(R.id.leave)
        view.findViewById<TextView>(R.id.textView12).text = "Hide from Timeline?"
        view.findViewById<TextView>(R.id.textView13).text =
                "This Post will no longer appear in your timeline"

        hide.text = "Hide"

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        stay.setOnClickListener { cancelHidePost(dialog, it) }

        hide.setOnClickListener { confirmHidePost(dialog, it) }

        dialog.show()
    }

    /**
     * Cancelling closes the sheet as well as the dialog, so the user leaves the options entirely
     * rather than returning to them.
     */
    private fun cancelHideReview(dialog: AlertDialog, it: View) {
        dismiss()
        dialog.dismiss()
    }

    /**
     * Hiding a review is reported exactly like not interested: markNotInterested with the post id
     * and type "post", after which the card is removed from the feed.
     */
    private fun confirmHideReview(dialog: AlertDialog, it: View) {
        userViewModel.markNotInterested(
                MarkNotInterestedModel(
                        postId,
                        "post",
                        "",
                        "",
                        false
                )
        )
        exploreViewModel.scrollEvents.value = RemoveUpdatesItemAction(item!!, position!!)
        dismiss()
        dialog.dismiss()
    }

    /**
     * Like cancelHideReview, this closes both the sheet and the dialog.
     */
    private fun cancelHidePost(dialog: AlertDialog, it: View) {
        dismiss()
        dialog.dismiss()
    }

    /**
     * Sends the same not-interested report and card removal as the review and quote variants.
     */
    private fun confirmHidePost(dialog: AlertDialog, it: View) {
        userViewModel.markNotInterested(
                MarkNotInterestedModel(
                        postId,
                        "post",
                        "",
                        "",
                        false
                )
        )
        exploreViewModel.scrollEvents.value = RemoveUpdatesItemAction(item!!, position!!)
        dismiss()
        dialog.dismiss()
    }

    /**
     * Closes both the sheet and the dialog without reporting anything.
     */
    private fun cancelHideQuote(dialog: AlertDialog, it: View) {
        dismiss()
        dialog.dismiss()
    }

    /**
     * Hiding a quote sends the same not-interested model as the other hide handlers; it does not
     * disable the quote through createQuote.
     */
    private fun confirmHideQuote(dialog: AlertDialog, it: View) {
        userViewModel.markNotInterested(
                MarkNotInterestedModel(
                        postId,
                        "post",
                        "",
                        "",
                        false
                )
        )
        exploreViewModel.scrollEvents.value = RemoveUpdatesItemAction(item!!, position!!)
        dismiss()
        dialog.dismiss()
    }

    /**
     * The two checks are independent. If addData is a QuoteModel and dataModel is a CommentModel,
     * both dialogs open. If neither check holds, nothing happens and the sheet stays open.
     */
    private fun onRemoveOptionClicked(it: View?) {
        if (addData is QuoteModel) {
            showDeleteQuoteDialog(requireActivity())
        }
        if (dataModel is CommentModel) {
            showDeleteReviewDialog(requireActivity())
        }
    }

    /**
     * Uses the same layout as the hide dialogs. Confirming deletes the comment through
     * deleteComment instead of marking the post not interested.
     */
    private fun showDeleteReviewDialog(activity: Context) {
        val view = LayoutInflater.from(activity).inflate(R.layout.library_show_remove, null)
        val builder = AlertDialog.Builder(activity).setCancelable(true)
        builder.setView(view)

        val stay = view.findViewById<View>(R.id.stay)
        val hide = view.findViewById<TextView>(R.id.leave)
        view.findViewById<TextView>(R.id.textView12).text = "Delete this review?"
        view.findViewById<TextView>(R.id.textView13).text =
                "This review will be parmetly delted form your timeline"

        hide.text = "Hide"

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        stay.setOnClickListener { cancelReviewDelete(dialog, it) }

        hide.setOnClickListener { confirmReviewDelete(dialog, it) }

        dialog.show()
    }

    /**
     * Closes both the sheet and the dialog and deletes nothing.
     */
    private fun cancelReviewDelete(dialog: AlertDialog, it: View) {
        dismiss()
        dialog.dismiss()
    }

    /**
     * The cast holds, because this dialog is opened only when dataModel is a CommentModel. The
     * card is then removed just as in the hide paths.
     */
    private fun confirmReviewDelete(dialog: AlertDialog, it: View) {
        userViewModel.deleteComment(dataModel as CommentModel)
        exploreViewModel.scrollEvents.value = RemoveUpdatesItemAction(item!!, position!!)
        dismiss()
        dialog.dismiss()
    }

    /**
     * Its stay button leads to dismissQuoteDialogs and its leave button to confirmQuoteDelete.
     */
    private fun showDeleteQuoteDialog(activity: Context) {
        val view = LayoutInflater.from(activity).inflate(R.layout.library_show_remove, null)
        val builder = AlertDialog.Builder(activity).setCancelable(true)
        builder.setView(view)

        val stay = view.findViewById<View>(R.id.stay)
        val hide = view.findViewById<TextView>(R.id.leave)
        view.findViewById<TextView>(R.id.textView12).text = "Delete this Quote?"
        view.findViewById<TextView>(R.id.textView13).text =
                "This quote will be permanently deleted from your timeline"

        hide.text = "Hide"

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        stay.setOnClickListener { dismissQuoteDialogs(dialog, it) }

        hide.setOnClickListener { confirmQuoteDelete(dialog, it) }

        dialog.show()
    }

    /**
     * Closes the dialog before the sheet, the reverse of the other cancel handlers. Both end up
     * closed either way.
     */
    private fun dismissQuoteDialogs(dialog: AlertDialog, it: View) {
        dialog.dismiss()
        dismiss()
    }

    /**
     * Deleting a quote is sent through createQuote, as a new QuoteModel carrying the stored
     * quoteId and showId with isDisabled = true. This is the same model onNotInterested sends for
     * quote_uploaded posts. addData must be a QuoteModel, which onRemoveOptionClicked checks
     * before opening this dialog.
     */
    private fun confirmQuoteDelete(dialog: AlertDialog, it: View) {
        val model =
                QuoteModel().apply {
                    quoteId = (addData as QuoteModel).quoteId
                    showId = (addData as QuoteModel).showId
                    isDisabled = true
                }
        userViewModel.createQuote(
                model
        )
        exploreViewModel.scrollEvents.value = RemoveUpdatesItemAction(item!!, position!!)
        dismiss()
        dialog.dismiss()
    }

}
