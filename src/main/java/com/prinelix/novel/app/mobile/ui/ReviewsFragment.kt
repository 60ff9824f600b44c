/*
 * Shows every review for either a story or a book, loads the first page on view creation and then
 * fetches more pages as the user scrolls down. The story and book come from the arguments bundle
 * built by newInstance and are read in onCreate. loadComments builds the list and adapter from the
 * first page. The scroll listener then appends later pages using the cursor kept in
 * commentWrapper. EventBus posts hide the player while the view exists and open the replies page
 * when a reply action is clicked.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import app.databinding.ReadAllReviewsBinding
import app.events.CommentsRefreshRequestEvent
import app.events.MiniPlayerCrossedEvent
import app.events.OpenCommentRepliesPageEvent
import app.events.PlayerVisibilityEvent
import app.events.ReviewsRefreshedEvent
import app.events.ScreenOpenedEvent
import com.prinelix.novel.app.mobile.adapters.CommentsAdapter
import com.prinelix.novel.app.models.StoryModel
import app.share.ImageLoader
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel
import com.prinelix.novel.model.BookModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passes itself to CommentsAdapter as both the reply listener and the load-more listener, so the
 * adapter's callbacks land in onReplyActionClicked and onLoadMore.
 */
class ReviewsFragment : BaseFragment(), CommentsAdapter.ReplyActionListener, CommentsAdapter.LoadMoreListener {
    private lateinit var userViewModel: SearchViewModel
    /**
     * Filled from the "show_model" argument in onCreate and readable from outside, but only this
     * class can set it.
     */
    var storyModel: StoryModel? = null
        private set
    var bookModel: BookModel? = null
        private set
    /**
     * Holds the wrapper of the most recently received page; its nextPtr and lastFetchedCommentId
     * are the cursor for the next request, and a nextPtr of -1 means no further pages.
     */
    private var commentWrapper: CommentModelWrapper? = null
    /**
     * Guards against issuing a second page request while one is in flight; it is reset only when a
     * non-empty page arrives.
     */
    private var isLoading = false
    private var commentAdapter: CommentsAdapter? = null
    /**
     * The same list instance is handed to the adapter, so appending here followed by
     * notifyDataSetChanged is how new pages become visible.
     */
    private var commentList: ArrayList<CommentModel>? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding: ReadAllReviewsBinding get() = _binding!!
    private var _binding: ReadAllReviewsBinding? = null


    companion object {
        /**
         * Either model may be null; both are stored as Serializable under the keys that onCreate
         * reads back.
         */
        fun newInstance(model: StoryModel?, bookModel: BookModel?): ReviewsFragment {
            val fragment = ReviewsFragment()
            val args = Bundle()
            args.putSerializable("show_model", model)
            args.putSerializable("book_model", bookModel)
            fragment.arguments = args
            return fragment
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (commentWrapper == null) return

            // Paging only runs while the server still reports a next page, only on downward
            // scrolls (dy > 0), and only when no request is already pending.
            if (commentWrapper!!.nextPtr > -1 && dy > 0 && !isLoading) {
                val visibleItemCount = recyclerView.layoutManager!!.childCount
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                val firstVisibleItem =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // Triggers when the user is within five rows of the end, e.g. 10 visible rows
                // starting at position 35 with 50 items gives 10 + 35 + 5 = 50 >= 50, so it loads;
                // starting at 34 gives 49 and does not.
                if ((visibleItemCount + firstVisibleItem + 5) >= totalItemCount) {
                    isLoading = true
                    commentAdapter?.setLoaderVisible(true)

                    if (commentWrapper!!.nextPtr != -1) {
                        // The story page request uses type "show" with the current cursor, and its
                        // observer is bound to the fragment's lifecycle rather than the view's.
                        storyModel?.let { showModel ->
                            userViewModel.fetchStoryComments(
                                storyModel?.showId,
                                "show",
                                commentWrapper!!.nextPtr,
                                false,
                                commentWrapper!!.lastFetchedCommentId
                            ).observe(this@ReviewsFragment) { commentModelWrapper -> commentModelWrapper as CommentModelWrapper
                                // Replacing the wrapper advances the cursor, so the next scroll
                                // asks for the page after this one.
                                commentWrapper = commentModelWrapper
                                commentAdapter?.setLoaderVisible(false)
                                commentWrapper?.nextPtr = commentModelWrapper.nextPtr

                                // An empty page sets nextPtr to -1 and leaves isLoading true, so
                                // the scroll condition stays false and no more requests are made.
                                if (commentModelWrapper.commentModelList.isNotEmpty()) {
                                    isLoading = false
                                    commentList?.addAll(commentModelWrapper.commentModelList)
                                    commentAdapter?.notifyDataSetChanged()
                                } else  commentWrapper?.nextPtr = -1
                            }
                        }

                        // Pages for a book use the book id with type "book", matching the first
                        // page in loadComments.
                        bookModel?.let { bookModel ->

                            userViewModel.fetchStoryComments(
                                bookModel.bookId,
                                "book",
                                commentWrapper!!.nextPtr,
                                false,
                                commentWrapper!!.lastFetchedCommentId
                            ).observe(this@ReviewsFragment) { commentModelWrapper -> commentModelWrapper as CommentModelWrapper
                                commentWrapper = commentModelWrapper
                                commentAdapter?.setLoaderVisible(false)
                                commentWrapper?.nextPtr = commentModelWrapper.nextPtr

                                if (commentModelWrapper.commentModelList.isNotEmpty()) {
                                    isLoading = false
                                    commentList?.addAll(commentModelWrapper.commentModelList)
                                    commentAdapter?.notifyDataSetChanged()
                                } else  commentWrapper?.nextPtr = -1

                            }
                        }
                    }

                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The casts assume the bundle values were stored by newInstance; a missing key yields
        // null.
        storyModel = arguments?.get("show_model") as StoryModel?
        bookModel = arguments?.get("book_model") as BookModel?
        userViewModel =
            ViewModelProvider(activity).get(SearchViewModel::class.java)
        exploreViewModel =
            ViewModelProvider(activity).get(ExploreViewModel::class.java)
        // The screen-view name depends only on whether a book was supplied; a story-only screen
        // logs "shows_all_reviews".
        if (bookModel != null) {

            userViewModel.fireBaseEventUseCase.logScreenView("novel_all_reviews")
        } else {
            userViewModel.fireBaseEventUseCase.logScreenView("shows_all_reviews")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Attached to the container later, because attachToParent is false; the two posts announce
        // the screen and hide the player while it is open.
        _binding = ReadAllReviewsBinding.inflateView(inflater, container, false)
        EventBus.getDefault().post(CommentsRefreshRequestEvent())
        EventBus.getDefault().post(PlayerVisibilityEvent(false))
        return binding.root
    }

    override fun onDestroyView() {
        // Restores the player that onCreateView hid.
        EventBus.getDefault().post(PlayerVisibilityEvent(true))
        super.onDestroyView()
    }

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent?) {
    }

    /**
     * Delivered on the main thread, because the handler touches the adapter; it only redraws the
     * rows already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReviewsRefreshedEvent(event: ReviewsRefreshedEvent?) {
        commentAdapter?.notifyDataSetChanged()
    }

    private fun showShowComments(
        showModel: StoryModel,
        commentModelWrapper: CommentModelWrapper
    ) {
        EventBus.getDefault().post(ScreenOpenedEvent())
        // Storing the first page's wrapper seeds the cursor used by the scroll listener.
        commentWrapper = commentModelWrapper
        // Create commentList with only initial items
        commentList = ArrayList(commentModelWrapper.commentModelList).apply {
            // When the first page is empty, no adapter or scroll listener is set, so the list
            // stays blank and paging never starts.
            if (size > 0) {
                commentAdapter = CommentsAdapter(
                    activity,
                    this,
                    showModel,
                    userViewModel,
                    this@ReviewsFragment,
                    this@ReviewsFragment,
                    exploreViewModel, "show",
                    true,
                    "feed_src",
                    null,
                    userDetails = commentModelWrapper.userDetails,
                    sourceTag = "reviews"
                )
                // The adapter receives the copied list and the story, with entity type "show" and
                // source tag "reviews".
                binding.reviewsList.adapter = commentAdapter
                // Remove existing listeners before adding new ones
                binding.reviewsList.removeOnScrollListener(scrollListener)
                binding.reviewsList.addOnScrollListener(scrollListener)
            }
        }
    }

    private fun showBookComments(commentModelWrapper: CommentModelWrapper) {
        EventBus.getDefault().post(ScreenOpenedEvent())
        commentWrapper = commentModelWrapper
        // Create commentList with only initial items
        commentList = ArrayList(commentModelWrapper.commentModelList).apply {
            if (size > 0) {
                // The book variant passes null for the story and supplies the book instead, with
                // entity type "book" and the footer shown.
                commentAdapter = CommentsAdapter(
                    activity,
                    this,
                    null,
                    userViewModel,
                    this@ReviewsFragment,
                    this@ReviewsFragment,
                    exploreViewModel, "book",
                    isFooterHidden = false,
                    source = "feed_src",
                    null,
                    book = bookModel,
                    userDetails = commentModelWrapper.userDetails,
                )
                binding.reviewsList.adapter = commentAdapter
                // Remove existing listeners before adding new ones
                binding.reviewsList.removeOnScrollListener(scrollListener)
                binding.reviewsList.addOnScrollListener(scrollListener)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Fills the header with the story's image, title and average rating; if the stats object
        // is null, toString yields the text "null".
        storyModel?.let { showmodel ->
            ImageLoader.loadSizedFragment(this, binding.closeIcon, showmodel.imageUrl, 0, 0)
            binding.emptyText.text =
                showmodel.title
            binding.titleText.text =
                showmodel.storyStats?.getAverageRating().toString()
        }

        // Runs after the story block, so when both models are present the book's values are the
        // ones left on screen.
        bookModel?.let { bookModel ->
            ImageLoader.loadSizedFragment(this, binding.closeIcon, bookModel.imageUrl, 0, 0)
            binding.emptyText.text =
                bookModel.bookTitle
            binding.titleText.text =
                bookModel.bookStats?.getAverageRating().toString()
        }


        binding.headerLayout.setOnClickListener { clickedView: View? ->
            onBackClicked(clickedView)
        }

        // Must be a LinearLayoutManager, because the scroll listener casts to it to find the first
        // visible position.
        binding.reviewsList.layoutManager = LinearLayoutManager(activity)

        loadComments()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun onBackClicked(view: View?) {
        activity?.onBackPressed()
    }

    private fun loadComments() {
       // The first page is requested with pointer 0 and an empty last-comment id; each delivery
       // from the observed data rebuilds the list and adapter from scratch.
       storyModel?.let {showModel->
            userViewModel.fetchStoryComments(showModel.showId, "show", 0, false, "")
                .observe(viewLifecycleOwner) { commentModelWrapper -> commentModelWrapper as CommentModelWrapper
                    showShowComments(showModel, commentModelWrapper)
                }
        }

        // The same first-page request is made for a book with type "book"; if both models exist,
        // both requests run.
        bookModel?.let {bookModel->
            userViewModel.fetchStoryComments(bookModel.bookId, "book", 0, false, "")
                .observe(viewLifecycleOwner) { commentModelWrapper -> commentModelWrapper as CommentModelWrapper
                    showBookComments( commentModelWrapper)
                }
        }

        binding.refreshLayout.setColorSchemeColors(resources.getColor(R.color.crimson500))
        // Pull-to-refresh only schedules stopRefresh one second later and does not re-fetch
        // comments.
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun onRefresh() {
        binding.refreshLayout.postDelayed(
            {
                stopRefresh()
            },
            1000
        )
    }

    private fun stopRefresh() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onReplyActionClicked(
        model: CommentModel,
        currentStory: StoryModel?,
        currentBook: BookModel?,
        entityType: String?,
        postId: String?,
        isFromChild: Boolean
    ) {
        // The comment's replies travel with the event, so the replies page starts with the replies
        // already held by this model.
        val childReplyList = model.replies

        // entityType is force-unwrapped and throws if the adapter passes null; the flag is always
        // true and the extra string is always empty here.
        EventBus.getDefault().post(
            OpenCommentRepliesPageEvent(
                currentStory,
                childReplyList,
                true,
                model,
                entityType!!,
                "",
                currentBook
            )
        )
    }

    override fun onLoadMore(commentModel: CommentModel?) {

    }
}
