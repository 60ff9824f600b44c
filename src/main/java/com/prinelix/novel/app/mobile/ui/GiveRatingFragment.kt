/*
 * Collects story, voice and editing stars plus a written review for a book or show, and submits
 * them through the activity's SearchViewModel. newInstance packs the models into arguments, and
 * onCreate reads them back. onViewCreated fills the form, prefilling it from an existing review,
 * which turns the post into an edit. Each bar's listener stores its whole-star value and redraws
 * the overall figure, which postReview also sends. Once the submission answers, a refresh event
 * goes out on EventBus and the fragment pops itself off the back stack.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.RateTheShowBinding
import app.events.ReviewsRefreshedEvent
import app.share.ImageLoader
import app.viewmodel.SearchViewModel
import com.prinelix.novel.app.comments.model.AuthorActionTypes
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.comments.model.UserActionOnCommentBody
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.BookModel
import org.greenrobot.eventbus.EventBus

/**
 * The review form of a book or show: the story, voice and editing stars, the overall rating they
 * make, and the written review. Given the user's own review, it edits that review.
 */
class GiveRatingFragment : Fragment() {

    /**
     * Whole stars only: each value is the bar's rating cut by toInt, so a bar at 3.5 counts as 3.
     * Other classes can read it, but only this class writes it.
     */
    var storyRating = 0
        private set
    var voiceRating = 0
        private set
    var editingRating = 0
        private set

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below rely on running
     * while the view exists.
     */
    private var binding: RateTheShowBinding? = null
    private lateinit var userViewModel: SearchViewModel
    private var showModel: StoryModel? = null
    private var bookModel: BookModel? = null
    private var review: CommentModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userViewModel = ViewModelProvider(requireActivity())[SearchViewModel::class.java]
        // Keys match those newInstance writes, and any of the three may be null; a null review
        // means a new review is posted.
        showModel = arguments?.getSerializable("show_model") as StoryModel?
        bookModel = arguments?.getSerializable("book_model") as BookModel?
        review = arguments?.getSerializable("comment_model") as CommentModel?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RateTheShowBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.showName.text = bookModel?.bookTitle ?: showModel?.title
        b.rateUserName.text = CommonLib.getFullName()
        ImageLoader.loadSizedFragment(this, b.showRateImage, bookModel?.imageUrl ?: showModel?.imageUrl, 0, 0)
        review?.let {
            b.storyRatingBar.rating = it.storyRating.toFloat()
            b.voiceRatingBar.rating = it.voiceRating.toFloat()
            b.editingRatingBar.rating = it.editingRating.toFloat()
            b.edtReview.setText(it.comment)
        }
        // Read after the prefill, so on an edit the fields hold the review's stars, and on a new
        // review the bars' starting value.
        storyRating = b.storyRatingBar.rating.toInt()
        voiceRating = b.voiceRatingBar.rating.toInt()
        editingRating = b.editingRatingBar.rating.toInt()
        showOverallRating()
        b.storyRatingBar.setOnRatingBarChangeListener { _, rating, _ -> storyRating = rating.toInt(); showOverallRating() }
        b.voiceRatingBar.setOnRatingBarChangeListener { _, rating, _ -> voiceRating = rating.toInt(); showOverallRating() }
        b.editingRatingBar.setOnRatingBarChangeListener { _, rating, _ -> editingRating = rating.toInt(); showOverallRating() }
        b.backButton.setOnClickListener { activity?.onBackPressed() }
        b.postReview.setOnClickListener { postReview() }
    }

    /** The overall rating: the mean of the stars given, 0 while none is given. */
    private fun overallRating(): Float {
        // Unrated bars (0) are left out: story 4, voice 0, editing 5 gives (4 + 5) / 2 = 4.5.
        val given = listOf(storyRating, voiceRating, editingRating).filter { it > 0 }
        return if (given.isEmpty()) 0f else given.sum().toFloat() / given.size
    }

    private fun showOverallRating() {
        binding?.overallRatingText?.text = String.format("%.1f", overallRating())
    }

    private fun postReview() {
        if (!CommonLib.isUserLoggedIn()) {
            CommonLib.showToast("Please log in first")
            return
        }
        // The overall rating is 0 only when all three bars are at 0, so at least one star is
        // required.
        if (overallRating() == 0f) {
            CommonLib.showToast("Please rate before posting your review")
            return
        }
        // An edit starts from the review's clone. A new review is built around the book id if
        // there is one, else the show id, and is tagged as a book or show review.
        val model = review?.clone() ?: CommentModel(
            binding!!.edtReview.text.toString().trim(),
            CommonLib.getFullName(),
            CommonLib.getUserImage(),
            bookModel?.bookId ?: showModel?.showId,
            CommonLib.getUid()
        ).apply {
            entityType = if (bookModel != null) "book" else "show"
            bookId = bookModel?.bookId
        }
        // Written on both paths, so an edit carries the new text and stars in place of the cloned
        // review's old ones.
        model.comment = binding!!.edtReview.text.toString().trim()
        model.storyRating = storyRating
        model.voiceRating = voiceRating
        model.editingRating = editingRating
        model.userRating = overallRating()
        model.userActionOnCommentBody = UserActionOnCommentBody(
            if (review != null) AuthorActionTypes.COMMENT_EDITED.type else AuthorActionTypes.AUTHOR_COMMENT.type,
            CommonLib.getUid()
        )
        // On an edit, objId carries the review's commentId, so the submission names the review
        // being changed.
        if (review != null) model.objId = review!!.commentId
        // Disabled so further taps cannot send the review again.
        binding!!.postReview.isEnabled = false
        // Observed with the view's lifecycle, so nothing runs after the view is gone. Each
        // delivered result shows the toast, posts the refresh event and pops the back stack.
        userViewModel.submitComment(model).observe(viewLifecycleOwner) {
            CommonLib.showToast("Your review has been posted!")
            EventBus.getDefault().post(ReviewsRefreshedEvent(true))
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    companion object {
        fun newInstance(
            showModel: StoryModel?,
            commentModel: CommentModel?,
            source: String,
            sendEvent: Boolean,
            fromAction: Boolean?,
            bookModel: BookModel?
        ): GiveRatingFragment = GiveRatingFragment().apply {
            arguments = Bundle().apply {
                putSerializable("show_model", showModel)
                putSerializable("comment_model", commentModel)
                putSerializable("book_model", bookModel)
                putString("source", source)
            }
        }
    }
}
