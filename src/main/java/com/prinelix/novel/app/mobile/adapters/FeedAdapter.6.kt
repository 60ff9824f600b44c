package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FindFriendsRowBinding
import app.databinding.RecommendedFollowersRowBinding
import app.databinding.UpdateCardFollowingBinding
import app.databinding.UpdateCardOfficialQuoteShareBinding
import app.databinding.UpdateCardOfficialReviewShareBinding
import app.databinding.UpdateCardQuoteUploadedBinding
import app.databinding.UpdateCardRatingBinding
import app.databinding.UpdateCardReadingBinding
import app.databinding.UpdateCardUploadedBinding
import app.share.RoundedOutlineProvider
import com.prinelix.novel.R
import java.util.WeakHashMap

/**
 * Each item in items2 gets one of the V_TYPE_* cards below; an unknown type is shown as a loader
 * row.
 */
class FeedAdapter(
    private val context: Context,
    private var items2: ArrayList<Any>,
    private val viewCache: WeakHashMap<Any, Any>,
    private var currentPosition: Int,
    private var sourceName: String
) : BasePostAdapter(context, items2, viewCache, currentPosition, sourceName) {

    /**
     * Fixed side length, in pixels, for the square icons on the quote cards; 35dp becomes 35 ×
     * density, so on a 3x screen it is 105px.
     */
    private val cardSize = SizeUtils.convertDpToPixel(35f, context).toInt()

    private var lastPosition = 0



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            V_TYPE_BOOK_LIKED -> {

                val binding = UpdateCardFollowingBinding.inflate(LayoutInflater.from(context), parent, false)
                (binding.followedUserShowsContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // lastPosition starts at 0 and is never changed here, so the shows container
                    // of every liked-book card is created with zero height.
                    height = lastPosition
                }.also {
                    binding.followedUserShowsContainer.layoutParams = it
                }
                return LikeViewHolder(binding)
            }

            V_TYPE_BOOK_READ -> return ReadShowViewHolder(
                UpdateCardReadingBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            V_TYPE_BOOK_RATED -> return RatedShowViewHolder2(
                UpdateCardRatingBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            V_TYPE_RECOMENDATION -> return RecommendedFollowersViewHolder(
                RecommendedFollowersRowBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
            V_TYPE_QUOTE_LIKED -> {
                val binding = UpdateCardOfficialQuoteShareBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                (binding.quoteImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The quote image is forced to a cardSize × cardSize square here, whatever
                    // size the layout file gives it.
                    width = cardSize
                    height = cardSize
                }.also {
                    binding.quoteImage.layoutParams = it
                }

                return QuoteViewHolder(
                    binding
                )
            }
            V_TYPE_CTA -> return CtaViewHolder(
                FindFriendsRowBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            V_TYPE_COMPACT_BOOK_READ -> return CompactReadShowViewHolder(
                UpdateCardUploadedBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            V_TYPE_QUOTE_RATED -> return RatedShowViewHolder(
                UpdateCardOfficialReviewShareBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
            V_TYPE_COMPACT_QUOTE -> {
                val binding = UpdateCardQuoteUploadedBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                (binding.likeIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Same square sizing as the quote image, applied to the like icon of the
                    // compact quote card.
                    width = cardSize
                    height = cardSize
                }.also {
                    binding.likeIcon.layoutParams = it
                }

                return QuoteViewHolder2(binding)
            }

            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.just_a_loader, parent, false)
                return DefaultViewHolder(view)
            }
        }
    }

    // View types of the feed cards
    companion object {
        const val V_TYPE_BOOK_LIKED = 0
        const val V_TYPE_BOOK_READ = 1
        const val V_TYPE_BOOK_RATED = 2
        const val V_TYPE_RECOMENDATION = 3
        const val V_TYPE_QUOTE_LIKED = 4
        const val V_TYPE_CTA = 5
        const val V_TYPE_COMPACT_BOOK_READ = 6
        const val V_TYPE_QUOTE_RATED = 7
        const val V_TYPE_COMPACT_QUOTE = 8
    }

    inner class QuoteViewHolder(binding: UpdateCardOfficialQuoteShareBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val userImage = binding.updateUserImage
        val userName = binding.updateUserName
        val followersPlays = binding.followersPlays
        val subjectUserImage = binding.subjectUserImage
        val subjectUserName = binding.subjectUserName
        val quoteCreateTime = binding.quoteCreateTime
        val quoteImage = binding.quoteImage
        val quoteShowImage = binding.quoteShowImage
        val quoteShowTitle = binding.quoteShowTitle
        val quoteShowCreator = binding.quoteShowCreator
        val showPlayCount = binding.showPlayCount
        val subscribedImage = binding.subscribedImage
        val likeAnimation = binding.commentLikeAnim
        /**
         * likesCount and likeCountText both point at numOfLikes, so updating either one changes
         * the same view.
         */
        val likesCount = binding.numOfLikes
        val likedIcon = binding.commentLiked
        val dislikedIcon = binding.commentDisliked
        val shareContainer = binding.shareContainer
        val commentContainer = binding.commentContainer
        val commentCount = binding.commentCount
        val likeCountText = binding.numOfLikes
        val shareCount = binding.shareCount
        val optionsIcon = binding.options
        val postCreateTime = binding.postCreateTime
    }

    inner class RatedShowViewHolder(binding: UpdateCardOfficialReviewShareBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val userImage = binding.updateUserImage
        val userName = binding.updateUserName
        val followersPlays = binding.followersPlays
        val subjectUserImage = binding.subjectUserImage
        val subjectUserName = binding.subjectUserName
        val ratedShowImage = binding.ratedShowImage
        val ratedShowTitle = binding.ratedShowTitle
        val ratedShowCreator = binding.ratedShowCreatorName
        val numberOfPlays = binding.numberOfPlays
        val ratingText = binding.bookRatedRatingText
        val ratingBar = binding.bookRatedRating
        val subscribedImage = binding.subscribedImage
        val likeAnimation = binding.commentLikeAnim
        /**
         * As in QuoteViewHolder, likesCount and likeCountText refer to the same numOfLikes view.
         */
        val likesCount = binding.numOfLikes
        val likedIcon = binding.commentLiked
        val dislikedIcon = binding.commentDisliked
        val shareContainer = binding.shareContainer
        val commentContainer = binding.commentContainer
        val commentCount = binding.commentCount
        val likeCountText = binding.numOfLikes
        val shareCount = binding.shareCount
        val optionsIcon = binding.options
        val postCreateTime = binding.postCreateTime
    }

    inner class LikeViewHolder(binding: UpdateCardFollowingBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val userImage = binding.updateUserImage
        val userName = binding.updateUserName
        val followersPlays = binding.followersPlays
        val followedUserImage = binding.followedUserImage
        val followedUserName = binding.followedUserName
        val followedUserFollowersPlays = binding.followedUserFollowersPlays
        val followButton = binding.followBtn
        val showsContainer = binding.followedUserShowsContainer
        val book1 = binding.followedUserBook1
        val book2 = binding.followedUserBook2
        val book3 = binding.followedUserBook3
        val likeAnimation = binding.commentLikeAnim
        val likesCount = binding.numOfLikes
        val likedIcon = binding.commentLiked
        val dislikedIcon = binding.commentDisliked
        val shareContainer = binding.shareContainer
        val commentContainer = binding.commentContainer
        val commentCount = binding.commentCount
        /**
         * Shares the numOfLikes view with likesCount above.
         */
        val likeCountText = binding.numOfLikes
        val shareCount = binding.shareCount
        val optionsIcon = binding.options
        val userBio = binding.userBio
        val postCreateTime = binding.postCreateTime
        val followUnfollowButton = binding.followUnfollowBtn

        /**
         * The rounded outline is set once, when the holder is created, so rebinding a recycled
         * holder does not set it again.
         */
        init {
            followUnfollowButton.outlineProvider = RoundedOutlineProvider(12)
            // Without clipToOutline the outline only affects shadows, and the button's content
            // would still draw square corners.
            followUnfollowButton.clipToOutline = true
        }
    }

    inner class RecommendedFollowersViewHolder(binding: RecommendedFollowersRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val recommendedFollowersRv = binding.recommendedFollowersRv
    }

    /**
     * Holder for the loader row; it keeps no view references because the row has nothing to bind.
     */
    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class CtaViewHolder(binding: FindFriendsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val cta = binding.cta
    }
}
