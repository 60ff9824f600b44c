package com.prinelix.novel.app.mobile.adapters

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.mikhaellopez.circularimageview.CircularImageView
import com.prinelix.novel.R
import app.databinding.RecommendedFollowersRowBinding
import app.databinding.UpdateCardQuoteUploadedBinding
import app.databinding.UpdateCardRatingBinding
import app.databinding.UpdateCardReadingBinding
import app.databinding.UpdateCardUploadedBinding
import com.prinelix.novel.app.mobile.views.NestedScrollingParentRecyclerView
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import app.share.RoundedOutlineProvider
import java.util.WeakHashMap

// View holders for the feed's row kinds, and the listener interface used with them.
class FeedAdapter(
) : BasePostAdapter() {

    /**
     * Fixed at 0 and never reassigned, since it is a val.
     */
    private val cardSize: Int = 0
    private var items2: ArrayList<Any>? = null
    /**
     * Starts at 0, the first row, until a position is set.
     */
    private var currentPosition: Int = 0
    private var sourceName: String? = null

    /**
     * Weak keys let an entry go once nothing else holds its key, so anything read from here may
     * already be gone and must be re-created when absent.
     */
    private val viewCache = WeakHashMap<Any, Any>()

    inner class QuoteViewHolder2(binding: UpdateCardQuoteUploadedBinding) : RecyclerView.ViewHolder(binding.root) {
        val userImage: CircularImageView = binding.updateUserImage
        val userName: TextView = binding.updateUserName
        val followersPlays: TextView = binding.followersPlays
        val quoteImage: ImageView = binding.quoteImage
        val quoteShowImage: ImageView = binding.quoteShowImage
        val quoteShowTitle: TextView = binding.quoteShowTitle
        val quoteShowCreator: TextView = binding.quoteShowCreator
        val showPlayCount: TextView = binding.showPlayCount
        val subscribedImage: ImageView = binding.subscribedImage
        val commentLikeAnim: LottieAnimationView = binding.commentLikeAnim
        val numOfLikes: TextView = binding.numOfLikes
        val commentLiked: ImageView = binding.commentLiked
        val commentDisliked: ImageView = binding.commentDisliked
        val shareContainer: FrameLayout = binding.shareContainer
        val commentContainer: FrameLayout = binding.commentContainer
        val commentCount: TextView = binding.commentCount
        // Points at the same view as numOfLikes; both names reach one TextView, so a write through
        // either shows in the other.
        private val likeCountView: TextView = binding.numOfLikes
        val shareCount: TextView = binding.shareCount
        val options: ImageView = binding.options
        val postCreateTime: TextView = binding.postCreateTime

        // Looked up by id on itemView instead of through the binding, so this fails at
        // construction if the quote card layout has no view with that id.
        val followUnfollowButton: Button =
            itemView.findViewById(R.id.follow_unfollow_btn)

        init {
            // Gives the follow button a rounded outline at radius 12; without clipToOutline on the
            // next line the outline only shapes the shadow, not the drawn content.
            followUnfollowButton.outlineProvider = RoundedOutlineProvider(12)
            followUnfollowButton.clipToOutline = true
        }
    }

    inner class RatedShowViewHolder2(binding: UpdateCardRatingBinding) : RecyclerView.ViewHolder(binding.root) {
        val userImage: CircularImageView = binding.updateUserImage
        val userName: TextView = binding.updateUserName
        val followersPlays: TextView = binding.followersPlays
        val ratedShowImage: ImageView = binding.ratedShowImage
        val ratedShowTitle: TextView = binding.ratedShowTitle
        val ratedShowCreatorName: TextView = binding.ratedShowCreatorName
        val numberOfPlays: TextView = binding.numberOfPlays
        val bookRatedRatingText: TextView = binding.bookRatedRatingText
        val bookRatedRating: AppCompatRatingBar = binding.bookRatedRating
        val subscribedImage: ImageView = binding.subscribedImage
        val commentLikeAnim: LottieAnimationView = binding.commentLikeAnim
        val numOfLikes: TextView = binding.numOfLikes
        val commentLiked: ImageView = binding.commentLiked
        val commentDisliked: ImageView = binding.commentDisliked
        val shareContainer: FrameLayout = binding.shareContainer
        val commentContainer: FrameLayout = binding.commentContainer
        val commentCount: TextView = binding.commentCount
        private val likeCountView: TextView = binding.numOfLikes
        val shareCount: TextView = binding.shareCount
        val options: ImageView = binding.options
        val postCreateTime: TextView = binding.postCreateTime
        val followUnfollowButton: Button = binding.followUnfollowBtn

        init {
            // Same rounded clip as the quote card, so the follow buttons look alike on every card
            // kind that has one.
            followUnfollowButton.outlineProvider = RoundedOutlineProvider(12)
            followUnfollowButton.clipToOutline = true
        }
    }

    inner class ReadShowViewHolder(binding: UpdateCardReadingBinding) : RecyclerView.ViewHolder(binding.root) {
        val userImage = binding.updateUserImage
        val userName = binding.updateUserName
        val followersPlays = binding.followersPlays
        val readShowImage = binding.readShowImage
        val readShowTitle = binding.readShowTitle
        val readShowCreatorName = binding.readShowCreatorName
        val numberOfPlays = binding.numberOfPlays
        val readShowDesc = binding.readShowDesc
        val subscribedImage = binding.subscribedImage
        val commentLikeAnim: LottieAnimationView = binding.commentLikeAnim
        val numOfLikes = binding.numOfLikes
        val commentLiked = binding.commentLiked
        val commentDisliked = binding.commentDisliked
        val shareContainer = binding.shareContainer
        val commentContainer = binding.commentContainer
        val commentCount = binding.commentCount
        private val likeCountView = binding.numOfLikes
        val shareCount = binding.shareCount
        val options = binding.options
        val postCreateTime = binding.postCreateTime

        val followUnfollowButton: Button = binding.followUnfollowBtn

        init {
            followUnfollowButton.outlineProvider = RoundedOutlineProvider(12)
            followUnfollowButton.clipToOutline = true
        }
    }

    /**
     * Holds the same views as ReadShowViewHolder but binds a different layout and leaves the
     * follow button without the rounded clip.
     */
    inner class CompactReadShowViewHolder(binding: UpdateCardUploadedBinding) : RecyclerView.ViewHolder(binding.root) {
        val userImage = binding.updateUserImage
        val userName = binding.updateUserName
        val followersPlays = binding.followersPlays
        val readShowImage = binding.readShowImage
        val readShowTitle = binding.readShowTitle
        val readShowCreatorName = binding.readShowCreatorName
        val numberOfPlays = binding.numberOfPlays
        val readShowDesc = binding.readShowDesc
        val subscribedImage = binding.subscribedImage
        val commentLikeAnim: LottieAnimationView = binding.commentLikeAnim
        val numOfLikes = binding.numOfLikes
        val commentLiked = binding.commentLiked
        val commentDisliked = binding.commentDisliked
        val shareContainer = binding.shareContainer
        val commentContainer = binding.commentContainer
        val commentCount = binding.commentCount
        private val likeCountView = binding.numOfLikes
        val shareCount = binding.shareCount
        val options = binding.options
        val postCreateTime = binding.postCreateTime
    }

    /**
     * Wraps a nested list of recommended users; the nested-scrolling parent view lets the inner
     * list scroll inside the outer feed.
     */
    inner class RecommendedFollowersViewHolder(binding: RecommendedFollowersRowBinding) : RecyclerView.ViewHolder(binding.root) {
        val recommendedFollowersRv: NestedScrollingParentRecyclerView = binding.recommendedFollowersRv
    }

    /**
     * Callbacks for taps on a card. canvasPosition is the row's position in the feed, passed so
     * the handler can tell which row was tapped.
     */
    interface ActionListener {
        /**
         * The tapped image is passed along so the receiver can use it, for example as a shared
         * element in a transition.
         */
        fun onStoryImageClick(canvasPosition: Int, transitionImage: ImageView, storyModel: StoryModel)
        /**
         * The button is passed along so the receiver can change its state once the follow or
         * unfollow request completes.
         */
        fun onUserButtonClick(canvasPosition: Int, button: Button, user: UserModel)
    }
}
