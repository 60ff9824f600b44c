/*
 * Bottom sheet of actions on one comment. newInstance packs the comment, story, book, self-review
 * flag and post id into arguments. onCreate reads them back and fetches activity-scoped view
 * models, and onViewCreated wires each row. The self-review flag decides whether the delete and
 * edit rows or the report row show. Each row either posts an EventBus event or shares, may log
 * analytics, and then dismisses the sheet.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.databinding.ReviewOptionsBinding
import app.events.CommentUpdateEvent
import app.events.OpenRatingScreen
import app.events.ReportCommentEvent
import app.share.ShareHelper
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.ActionOn
import com.prinelix.novel.model.BookModel
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class CommentComposer : BottomSheetDialogFragment() {
    private var showModel: StoryModel? = null
    private var bookModel: BookModel? = null
    private var commentModel: CommentModel? = null
    /**
     * Starts as false, but onCreate overwrites it with the argument value, which is null when the
     * fragment has no arguments at all.
     */
    private var selfReview: Boolean? = false
    private var postId: String? = null
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker
    lateinit var exploreViewModel: ExploreViewModel
    lateinit var userViewModel: SearchViewModel
    private var binding: ReviewOptionsBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; calling it outside that window throws.
     */
    fun getBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so fireBaseEventUseCase is set before any click
        // listener can use it.
        RadioLyApplication.instance.sharedDiComponent.inject(this)
        // Both view models are scoped to the activity, so the sheet shares state with the screen
        // that opened it; exploreViewModel receives deleted comments below.
        exploreViewModel = ViewModelProvider(requireActivity()).get(ExploreViewModel::class.java)
        userViewModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
        showModel = arguments?.getSerializable("show_model") as StoryModel?
        bookModel = arguments?.getSerializable("book_model") as BookModel?
        commentModel = arguments?.getSerializable("c_model") as CommentModel?
        selfReview = arguments?.getBoolean("self_review")
        postId = arguments?.getString("post_id")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ReviewOptionsBinding.inflateView(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment itself stays
        // alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().apply {
            // Other people's comments get only the share and report rows, while your own comments
            // hide the report row and keep delete and edit; optionsRow1 is shown in both cases.
            if (!selfReview!!) {
                deleteReview.isVisible = false
                editReview.isVisible = false
                optionsRow2.isVisible = true
            } else {
                optionsRow2.isVisible = false
            }

        }

        getBinding().deleteReview.setOnClickListener {
            // The deletion goes to both the event bus and the shared view model, so listeners of
            // either one can react.
            EventBus.getDefault().post(CommentUpdateEvent(true, false, commentModel))
            exploreViewModel.entertainmentEvents.value = commentModel
            dismiss()
        }

        getBinding().editReview.setOnClickListener {
            // Editing hands the story, comment and book to whatever handles OpenRatingScreen; the
            // sheet itself opens no screen.
            EventBus.getDefault().post(
                OpenRatingScreen(
                    showModel, commentModel, "", true, false, bookModel
                )
            )
            dismiss()
        }

        getBinding().optionsRow1.setOnClickListener {
            // Sharing happens only when a book was passed; with no book, actionOn stays null and
            // only the analytics below run.
            val actionOn = bookModel?.let { book ->
                ShareHelper.shareComment("", requireActivity(), book.bookId!!, commentModel!!, "invite_comment")
                ActionOn.Book.value
            }
            exploreViewModel.fireBaseEventUseCase.trackCommentAction(commentModel,"comment",2,actionOn)
            val eventParams = mutableMapOf<String, String?>()
            eventParams["view_id"] = "share"
            eventParams["screen_name"] = "comment"
            eventParams["view_type"] = "button"
            eventParams["entity_type"] = "comment"
            // commentModel is asserted non-null here, so this row needs a comment to have been
            // passed in.
            eventParams["entity_id"] = commentModel!!.commentId
            eventParams["entity_position"] = ""
            fireBaseEventUseCase.trackMapEvent("view_click", eventParams)
            dismiss()
        }

        getBinding().optionsRow2.setOnClickListener {
            // The report event is posted only when a comment exists, but the abuse-report tracking
            // below runs either way.
            commentModel?.let {
                EventBus.getDefault().post(
                    ReportCommentEvent(
                        source = "feed_src",
                        commentModel = it,
                        position = 0,
                        acknowledgementMessage = "This review will be removed if it violates our review guidelines"
                    )
                )
            }
            fireBaseEventUseCase.trackReportAbuseReview(commentModel, showModel)
            dismiss()
        }
    }

    companion object {
        fun newInstance(
            commentModel: CommentModel?,
            showModel: StoryModel?,
            selfReview: Boolean?,
            postId: String?,
            bookModel: BookModel?,
        ): CommentComposer {
            // These keys must match the ones read back in onCreate.
            val args = Bundle()
            args.putSerializable("c_model", commentModel)
            args.putSerializable("show_model", showModel)
            args.putSerializable("book_model", bookModel)
            args.putSerializable("self_review", selfReview)
            args.putString("post_id", postId)
            return CommentComposer().apply {
                arguments = args
            }
        }
    }
}
