/*
 * Shows a short list of book reviews inside a detail page as a self-contained FrameLayout.
 * bindReviews inflates the comment layout once, reports the loaded comments to the caller's
 * callback, and hands the list to a CommentsAdapter. This view is the adapter's reply and
 * load-more listener. "Read all" taps and reply taps do not navigate here; they post events on the
 * default EventBus for a subscriber to open the matching page.
 */
package app.bookreviews

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinelix.novel.R
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import app.databinding.ShowDetailFeedCommentBinding
import app.events.OpenCommentRepliesPageEvent
import app.events.OpenReadAllReviewsFragment
import com.prinelix.novel.app.mobile.adapters.BookDetailPagerAdapter
import com.prinelix.novel.app.mobile.adapters.CommentsAdapter
import com.prinelix.novel.app.models.PlayerFeedCommentsModel
import com.prinelix.novel.app.models.StoryModel
import app.view.MainView
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel
import com.prinelix.novel.model.BasePlayerFeedModel
import com.prinelix.novel.model.BookModel
import org.greenrobot.eventbus.EventBus

/**
 * Acts both as the MainView handed to its host and as the listener the CommentsAdapter calls back
 * into.
 */
class BookReviewsView(context: Context) : FrameLayout(context), MainView, CommentsAdapter.ReplyActionListener,
    CommentsAdapter.LoadMoreListener {

    private var storyModel: StoryModel? = null

    /**
     * Stays null until a bind with a non-empty comment list creates the adapter; after that it
     * lets outside code reach the adapter.
     */
    var communityCommentAdapter: CommentsAdapter? = null


    fun bindReviews(
        context: Context,
        basePlayerFeedModel: BasePlayerFeedModel<*>,
        userViewModel: SearchViewModel,
        exploreViewModel: ExploreViewModel,
        model: BookModel?,
        callback: BookDetailPagerAdapter.BookDetailCommentsCallback?
    ) {
        // If parent_view_root is already among this view's children, the whole bind is skipped, so
        // a second call with new data changes nothing on screen.
        val view = findViewById<View>(R.id.parent_view_root)

        if(view==null) {
            removeAllViews()
            // The layout is inflated with no parent and attached by hand, after clearing earlier
            // children; with a null parent the XML root's layout_ attributes are not applied, so
            // FrameLayout's default params are used.
            ShowDetailFeedCommentBinding.inflate(LayoutInflater.from(context), null, false).apply {
                addView(root)
                if (basePlayerFeedModel.data is PlayerFeedCommentsModel) {
                    val commentsModel = basePlayerFeedModel.data as PlayerFeedCommentsModel
                    // The callback fires before the empty check, so the caller learns the count
                    // and rating state even when there are no reviews to show.
                    callback?.onCommentsLoaded(
                        CommentModelWrapper(
                            commentsModel.listOfComments,
                            commentsModel.count,
                            commentsModel.hasUserGivenRating
                        )
                    )
                    // A null or empty list skips the adapter and the click listener and hides the
                    // inflated root instead.
                    if (!commentsModel.listOfComments.isNullOrEmpty()) {

                        showReviewsRv.layoutManager = LinearLayoutManager(context)
                        val adapter = CommentsAdapter(
                            context,
                            commentsModel.listOfComments as ArrayList<CommentModel>,
                            storyModel,
                            userViewModel,
                            this@BookReviewsView,
                            null,
                            exploreViewModel,
                            "book",
                            true,
                            "feed_src",
                            null,
                            book = model,
                            userDetails = commentsModel.userDetails
                        )
                        showReviewsRv.adapter =
                            adapter
                        communityCommentAdapter = adapter

                        readAllReviewsText.setOnClickListener {
                            onReadAllClick(model, it)
                        }

                    } else {
                        // Hiding root leaves this FrameLayout attached but with no visible
                        // content.
                        root.visibility = View.GONE
                    }
                    // The count comes straight from the model, so a count of 12 reads "Read all
                    // Reviews (12)"; the text is set even when the section is hidden.
                    readAllReviewsText.text = "Read all Reviews (" + commentsModel.count + ")"
                }
            }
        }

    }

    /**
     * The host gets this FrameLayout itself as the view to place.
     */
    override fun getMainView(): View {
        return this
    }

    override fun onLoadMore(model: CommentModel?) {
        Log.d("clicked", "")
    }

    /**
     * Posts OpenReadAllReviewsFragment with the book so an EventBus subscriber opens the full
     * review list.
     */
    private fun onReadAllClick(model: BookModel?, view: View) {
        EventBus.getDefault().post(OpenReadAllReviewsFragment(null, model!!))
    }

    override fun onReplyActionClicked(
        commentModel: CommentModel,
        parentStoryModel: StoryModel?,
        parentBookModel: BookModel?,
        sourceModule: String?,
        entityTypeOverride: String?,
        openCommentsPage: Boolean
    ) {
        // Posts the comment, its replies and its entity type along with this view's storyModel;
        // the replies page is opened by whichever EventBus subscriber handles
        // OpenCommentRepliesPageEvent.
        EventBus.getDefault().post(
            OpenCommentRepliesPageEvent(
                storyModel,
                commentModel.replies,
                true,
                commentModel,
                commentModel.entityType,
                ""
            )
        )
    }
}
