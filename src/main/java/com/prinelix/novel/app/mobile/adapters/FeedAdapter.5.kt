package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.views.NestedScrollingParentRecyclerView
import com.prinelix.novel.app.models.PostUpdateFollowSuggestionsModel
import com.prinelix.novel.app.models.PostUpdateFollowingModel
import com.prinelix.novel.app.models.PostUpdateOfficialQuoteShare
import com.prinelix.novel.app.models.PostUpdateOfficialReviewShare
import com.prinelix.novel.app.models.PostUpdateQuoteUploaded
import com.prinelix.novel.app.models.PostUpdateRatedModel
import com.prinelix.novel.app.models.PostUpdateReadingModel
import com.prinelix.novel.app.models.PostUpdateUploadedModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BasePostModel
import com.prinelix.novel.model.StoryStats
import app.databinding.FindFriendsRowBinding
import app.databinding.RecommendedFollowersRowBinding
import imageloader.ImageLoader
import kotlin.jvm.internal.Ref
import listeners.CommentActionHandler
import app.util.NumberUtils
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel
import java.util.WeakHashMap

class FeedAdapter(
    private val context: Context,
    private val items: MutableList<BasePostModel>?,
    private val exploreViewModel: ExploreViewModel,
    private val actionHandler: CommentActionHandler,
    private val dataSource: SearchViewModel,
    private val canComment: Boolean,
    private val currentUserId: String,
    private val actionListener : ActionListener,
    private val analytics: AnalyticsTracker,
    private val analyticsTracker: LibraryViewModel
):
    BasePostAdapter() {

    private lateinit var items2 : ArrayList<Any>
    /**
     * Width of a shared-quote image, 70% of the screen width, truncated toward zero. For example,
     * a 1080 px wide screen gives 756.
     */
    private val cardSize: Int = (context.resources.displayMetrics.widthPixels * 0.7).toInt()
    /**
     * Maps each card's tag to the adapter position it was last bound at. When several cards share
     * a tag, only the most recent bind is kept, because each bind overwrites the earlier entry.
     */
    private val viewCache = WeakHashMap<String, Int>()
    private var currentPosition = 0
    private var lastPosition = -1

    /**
     * Callbacks for user-button and story-cover taps. Each passes the position and the tapped view
     * along with its model.
     */
    interface ActionListener{
        fun onUserButtonClick(buttonPosition: Int, button: Button, user: UserModel)
        fun onStoryImageClick(imagePosition: Int, storyCover: ImageView, story: StoryModel)
    }

    inner class SuggestionsViewHolder(binding: FindFriendsRowBinding) : RecyclerView.ViewHolder(binding.root) {
        val cta: Button = binding.cta
    }

    inner class FollowSuggestionsViewHolder(binding: RecommendedFollowersRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val recommendedFollowersRv: NestedScrollingParentRecyclerView = binding.recommendedFollowersRv
    }

    /**
     * Binds each card type by checking the holder's class. Every branch first tags the row and
     * records its position in viewCache under the same key, then fills the card from its post
     * data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SuggestionsViewHolder) {
            // The find-friends row has no post data, only its call-to-action click.
            holder.itemView.tag = "find_friends"
            viewCache["find_friends"] = holder.adapterPosition
            holder.cta.setOnClickListener { view ->
                onFindFriendsClick(this, view)
            }
        } else if (holder is FollowViewHolder) {
            holder.itemView.tag = "follow"
            viewCache["follow"] = holder.adapterPosition
            // The item is read by adapterPosition rather than the bound position, and is cast
            // straight to the following model. A holder of this type must therefore only ever be
            // bound to a post whose data is a PostUpdateFollowingModel, or the cast throws.
            val followingModel = items!![holder.adapterPosition].data as PostUpdateFollowingModel
            val fromUser = followingModel.fromUser
            val subjectUser = followingModel.subjectUser
            val listOfTopShows = followingModel.listOfTopShows
            // shared with the like/dislike handlers, which may replace it
            val postStats = Ref.ObjectRef<StoryStats>()
            postStats.element = followingModel.postStats ?: StoryStats()

            // When commenting is allowed, the options icon shows only if currentUserId is the
            // signed-in user. When commenting is off, the icon is always shown.
            if (canComment) {
                if (CommonLib.isCurrentUser(currentUserId)) holder.optionsIcon.visibility = View.VISIBLE
                else holder.optionsIcon.visibility = View.GONE
            } else {
                holder.optionsIcon.visibility = View.VISIBLE
            }

            // The follow button is hidden on a post written by the signed-in user, because a user
            // cannot follow themselves.
            if (CommonLib.isCurrentUser(fromUser.uid)) {
                holder.followUnfollowButton.visibility = View.GONE
            } else {
                holder.followUnfollowButton.visibility = View.VISIBLE
            }

            // The button's tag mirrors its text, "Subscribed" when the user is followed and
            // "Subscribe" when not. The follow click handler receives the holder, so it can read
            // this state from there.
            if (fromUser.isFollowed) {
                holder.followUnfollowButton.text = "Following"
                holder.followUnfollowButton.tag = "Subscribed"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.text100)
                )
            } else {
                holder.followUnfollowButton.text = "Follow"
                holder.followUnfollowButton.tag = "Subscribe"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.crimson500)
                )
            }

            holder.followUnfollowButton.setOnClickListener { view ->
                onFollowingAuthorFollowClick(holder, this, fromUser, view)
            }
            holder.optionsIcon.setOnClickListener { view ->
                onFollowingOptionsClick(followingModel, subjectUser, position, this, holder, view)
            }
            holder.postCreateTime.text = followingModel.createTime
            ImageLoader.loadAvatar(context, holder.userImage, fromUser.imageUrl, 0, 0)
            holder.userName.text = fromUser.fullName
            holder.userImage.setOnClickListener { view ->
                onFollowingAuthorImageClick(fromUser, view)
            }
            if (!TextUtils.isEmpty(subjectUser.bio)) {
                holder.userBio.visibility = View.VISIBLE
                holder.userBio.text = subjectUser.bio
            } else
                holder.userBio.visibility = View.GONE
            // A user with no type shows a book count and a follower count. A user with any type
            // shows total plays instead of books. Each label is singular only when its count is
            // exactly 1, and a missing stats value counts as 0, which gives "0 Books, 0
            // Followers".
            if (TextUtils.isEmpty(fromUser.type)) {
                holder.followersPlaysText.visibility = View.VISIBLE
                val shows = if (NumberUtils.orZero(fromUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlaysText.text = CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.libraryCount)) + " " + shows + ", " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
            } else {
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlaysText.visibility = View.VISIBLE
                holder.followersPlaysText.text = CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.totalPlays)) + " Plays, " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
            }
            ImageLoader.loadAvatar(context, holder.followedUserImage, subjectUser.imageUrl, 0, 0)
            holder.followedUserImage.setOnClickListener { view ->
                onFollowingSubjectImageClick(subjectUser, view)
            }

            holder.followedUserName.text = subjectUser.fullName
            // This uses the same rule as the author line above, applied to the followed user: no
            // type gives books and followers, any type gives plays and followers.
            if (TextUtils.isEmpty(subjectUser.type)) {
                holder.followedUserFollowersPlays.visibility = View.VISIBLE
                val shows = if (NumberUtils.orZero(subjectUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers = if (NumberUtils.orZero(subjectUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followedUserFollowersPlays.text = CommonLib.formatCount(
                    NumberUtils.orZero(subjectUser.userStats?.libraryCount)) + " " + shows + ", " +
                        CommonLib.formatCount(NumberUtils.orZero(subjectUser.userStats?.subscriberCount)) + " " + followers
            } else {
                val followers = if (NumberUtils.orZero(subjectUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followedUserFollowersPlays.visibility = View.VISIBLE
                holder.followedUserFollowersPlays.text = CommonLib.formatCount(
                    NumberUtils.orZero(subjectUser.userStats?.totalPlays)) + " Plays, " +
                        CommonLib.formatCount(NumberUtils.orZero(subjectUser.userStats?.subscriberCount)) + " " + followers
            }

            // The second button reflects its state through isActivated as well as its text and
            // tag. This differs from the author button above, which uses text colour instead.
            if (subjectUser.isFollowed) {
                holder.followButton.isActivated = true
                holder.followButton.text = "Following"
                holder.followButton.tag = "Subscribed"
            } else {
                holder.followButton.isActivated = false
                holder.followButton.tag = "Subscribe"
                holder.followButton.text = "Follow"
            }

            holder.followButton.setOnClickListener { view ->
                onFollowingSubjectFollowClick(holder, this, subjectUser, view)
            }

            // Up to three top shows are drawn, one per book slot, and the container is hidden only
            // when the list is empty. Slots beyond the list's size are left untouched, so a
            // recycled holder can still show an older cover there.
            if (!listOfTopShows.isEmpty()) {
                holder.showsContainer.visibility = View.VISIBLE
                ImageLoader.loadTransformed(context, holder.book1, listOfTopShows[0].imageUrl, null,
                    context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
                holder.book1.setOnClickListener { view ->
                    onFirstTopShowClick(listOfTopShows, view)
                }
            } else {
                holder.showsContainer.visibility = View.GONE
            }
            // The isEmpty check is implied by size > 1, so it adds nothing further to the
            // condition.
            if (!listOfTopShows.isEmpty() && listOfTopShows.size > 1) {
                holder.showsContainer.visibility = View.VISIBLE
                ImageLoader.loadTransformed(context, holder.book2, listOfTopShows[1].imageUrl, null,
                    context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
                holder.book2.setOnClickListener { view ->
                    onSecondTopShowClick(listOfTopShows, view)
                }
            }
            if (!listOfTopShows.isEmpty() && listOfTopShows.size > 2) {
                holder.showsContainer.visibility = View.VISIBLE
                ImageLoader.loadTransformed(context, holder.book3, listOfTopShows[2].imageUrl, null,
                    context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
                holder.book3.setOnClickListener { view ->
                    onThirdTopShowClick(listOfTopShows, view)
                }
            }

            // The label is singular only for exactly 1 like, so 0 likes shows "0 Likes". The count
            // is written raw, not passed through formatCount like the share count.
            if (postStats.element.likeCount == 1L) {
                holder.likesCount.text = postStats.element.likeCount.toString() + " Like"
            } else {
                holder.likesCount.text = postStats.element.likeCount.toString() + " Likes"
            }

            holder.commentContainer.setOnClickListener { view ->
                onFollowingCommentClick(this, subjectUser, followingModel, view)
            }
            holder.shareCount2.text = CommonLib.formatCount(postStats.element.shareCount)
            // Comments for the post are fetched on every bind. The context must be a
            // LifecycleOwner, so the cast throws if this adapter was built with a plain Context.
            val liveData1 = dataSource.fetchEpisodes(followingModel.postId, "post", 0, false, "")
            liveData1.observe(context as LifecycleOwner, Observer {
                onCommentsFetched(holder, this, followingModel, it)
            })

            holder.commentCount.text = CommonLib.formatCount(postStats.element.shareCount)

            // The stored like state for this post is observed from the local database, using the
            // same type flag of 1 as the other post cards.
            val liveData2 = RadioLyApplication.Companion.getInstance().getDbInstance().getLikeState(followingModel.postId, 1)
            liveData2.observe(context as LifecycleOwner, Observer {
                onFollowingLikeStateFetched(holder, it)
            })

            // The listener gets the bound position so the animation can act on the correct row
            // when it finishes.
            holder.likeAnimation.d(FollowingAnimationListener(holder, this, position))

            // A like click receives the shared stats holder and may swap in new stats, which later
            // dislike clicks will then see.
            holder.likedIcon.setOnClickListener { view ->
                onFollowingLikeClick(postStats, followingModel, this, holder, position, view)
            }
            holder.dislikedIcon.setOnClickListener { view ->
                onFollowingDislikeClick(postStats, followingModel, this, holder, view)
            }

        } else if (holder is LikeViewHolder) {
            // This holder type is used for reading posts. Its data must be a
            // PostUpdateReadingModel.
            holder.itemView.tag = "reading"
            viewCache["reading"] = holder.adapterPosition
            val readingModel = items!![holder.adapterPosition].data as PostUpdateReadingModel
            val fromUser = readingModel.fromUser
            val readShow = readingModel.readShow
            val postStats = Ref.ObjectRef<StoryStats>()
            postStats.element = readingModel.postStats ?: StoryStats()

            if (canComment) {
                if (CommonLib.isCurrentUser(currentUserId)) holder.options.visibility = View.VISIBLE
                else holder.options.visibility = View.GONE
            } else {
                holder.options.visibility = View.VISIBLE
            }

            if (CommonLib.isCurrentUser(fromUser.uid)) {
                holder.followUnfollowButton.visibility = View.GONE
            } else {
                holder.followUnfollowButton.visibility = View.VISIBLE
            }

            if (fromUser.isFollowed) {
                holder.followUnfollowButton.text = "Following"
                holder.followUnfollowButton.tag = "Subscribed"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.text100)
                )
            } else {
                holder.followUnfollowButton.text = "Follow"
                holder.followUnfollowButton.tag = "Subscribe"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.crimson500)
                )
            }

            holder.followUnfollowButton.setOnClickListener { view ->
                onReadingAuthorFollowClick(holder, this, fromUser, view)
            }
            holder.options.setOnClickListener { view ->
                onReadingOptionsClick(readingModel, readShow, position, this, holder, view)
            }

            holder.postCreateTime.setText(readingModel.createTime)
            ImageLoader.loadAvatar(context, holder.userImage, fromUser.imageUrl, 0, 0)
            holder.userImage.setOnClickListener { view ->
                onReadingAuthorImageClick(fromUser, view)
            }
            holder.userName.setText(fromUser.fullName)
            if (TextUtils.isEmpty(fromUser.type)) {
                holder.followersPlays.visibility = View.VISIBLE
                val shows = if (NumberUtils.orZero(fromUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.setText(CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.libraryCount)) + " " + shows + ", " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers)
            } else {
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.setText(CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.totalPlays)) + " Plays, " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers)
            }


            ImageLoader.loadTransformed(context, holder.readShowImage, readShow.imageUrl, null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
            holder.readShowImage.setOnClickListener { view ->
                onReadingShowImageClick(readShow, view)
            }
            holder.readShowTitle.setText(readShow.title)
            // If the show has no user info, null is passed to setText, which leaves the creator
            // line empty.
            holder.readShowCreatorName.setText(readShow.userInfo?.fullName)
            // The description is parsed as HTML in compact mode. An empty description hides the
            // view, so no blank gap is left on the card.
            if (!TextUtils.isEmpty(readShow.showDescription)) {
                holder.readShowDesc.visibility = View.VISIBLE
                holder.readShowDesc.setText(Html.fromHtml(readShow.showDescription,
                    Html.FROM_HTML_MODE_COMPACT))
            } else {
                holder.readShowDesc.visibility = View.GONE
            }

            // When storyStats is null, the let returns null, and string concatenation turns it
            // into the text "null plays ".
            holder.numberOfPlays.setText(
                readShow.storyStats?.let { CommonLib.formatCount(it.totalPlays) } + " plays ")
            // Up to 3 episodes of the show are requested. The result may be null, in which case
            // nothing is observed.
            val liveData = exploreViewModel.fetchShowEpisodes(readShow.showId, 3)
            liveData?.observe(context as LifecycleOwner, Observer {
                onBookEpisodeFetched(readShow, holder, this, it)
            })

            holder.subscribedImage.setOnClickListener { view ->
                onReadingSubscribersClick(holder, this, readShow, view)
            }
            if (postStats.element.likeCount == 1L) {
                holder.numOfLikes.setText(postStats.element.likeCount.toString() + " Like")
            } else {
                holder.numOfLikes.setText(postStats.element.likeCount.toString() + " Likes")
            }

            holder.shareContainer.setOnClickListener { view ->
                onReadingShareClick(readShow, this, readingModel, view)
            }
            holder.shareCount7.text = CommonLib.formatCount(postStats.element.shareCount)
            val liveData1 = dataSource.fetchEpisodes(readingModel.postId, "post", 0, false, "")
            liveData1.observe(context as LifecycleOwner, Observer {
                onCommentsFetched(holder, this, readingModel, it)
            })

            val liveData2 = RadioLyApplication.Companion.getInstance().getDbInstance().getLikeState(readingModel.postId, 1)
            liveData2.observe(context as LifecycleOwner, Observer {
                onReadingLikeStateFetched(holder, it)
            })

            holder.commentLikeAnim.d(ReadingAnimationListener(holder, this, position))

            holder.commentLiked.setOnClickListener { view ->
                onReadingLikeClick(postStats, readingModel, this, holder, position, view)
            }
            holder.commentDisliked.setOnClickListener { view ->
                onReadingDislikeClick(postStats, readingModel, this, holder, view)
            }

        } else if (holder is RatingViewHolder) {
            holder.itemView.tag = "rating"
            viewCache["rating"] = holder.adapterPosition
            // The cast requires this holder's data to be a PostUpdateRatedModel.
            val ratedModel = items!![holder.adapterPosition].data as PostUpdateRatedModel
            val fromUser = ratedModel.fromUser
            val readShow = ratedModel.readShow
            val givenReview = ratedModel.givenReview
            val postStats = Ref.ObjectRef<StoryStats>()
            postStats.element = ratedModel.postStats ?: StoryStats()

            if (canComment) {
                if (CommonLib.isCurrentUser(currentUserId)) holder.options.visibility = View.VISIBLE
                else holder.options.visibility = View.GONE
            } else {
                holder.options.visibility = View.VISIBLE
            }

            if (CommonLib.isCurrentUser(fromUser.uid)) {
                holder.followUnfollowButton.visibility = View.GONE
            } else {
                holder.followUnfollowButton.visibility = View.VISIBLE
            }

            if (fromUser.isFollowed) {
                holder.followUnfollowButton.text = "Following"
                holder.followUnfollowButton.tag = "Subscribed"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.text100)
                )
            } else {
                holder.followUnfollowButton.text = "Follow"
                holder.followUnfollowButton.tag = "Subscribe"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.crimson500)
                )
            }

            holder.followUnfollowButton.setOnClickListener { view ->
                onRatingAuthorFollowClick(holder, this, fromUser, view)
            }
            holder.options.setOnClickListener { view ->
                onRatingOptionsClick(ratedModel, givenReview, readShow, position, this, holder, view)
            }
            holder.postCreateTime.setText(ratedModel.createTime)
            ImageLoader.loadAvatar(context, holder.userImage, fromUser.imageUrl, 0, 0)
            holder.userImage.setOnClickListener { view ->
                onRatingAuthorImageClick(fromUser, view)
            }
            holder.userName.setText(fromUser.fullName)
            if (TextUtils.isEmpty(fromUser.type)) {
                holder.followersPlays.visibility = View.VISIBLE
                val shows = if (NumberUtils.orZero(fromUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers =if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.setText(CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.libraryCount)) + " " + shows + ", " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
                )
            } else {
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.setText(CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.totalPlays)) + " Plays, " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
                )
            }

            ImageLoader.loadTransformed(context, holder.ratedShowImage, readShow.imageUrl, null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
            holder.ratedShowImage.setOnClickListener { view ->
                onRatingShowImageClick(readShow, view)
            }
            holder.ratedShowTitle.setText(readShow.title)
            holder.ratedShowCreator.setText(readShow.userInfo?.fullName)
            holder.ratingText.setText(givenReview.comment)
            // The rating bar shows the user's given score, and the review text is shown unchanged.
            holder.ratingBar.rating = givenReview.userRating
            // Unlike the reading card, a missing storyStats here falls back to 0 through orZero,
            // so this line never reads "null".
            holder.numberOfPlays.setText(
                CommonLib.formatCount(NumberUtils.orZero(readShow.storyStats?.totalPlays)) + " plays")
            val liveData = exploreViewModel.fetchShowEpisodes(readShow.showId, 3)
            liveData?.observe(context as LifecycleOwner, Observer {
                // The qualified this@FeedAdapter refers to the adapter rather than the Observer,
                // matching the bare this used in the click lambdas.
                onRatingEpisodeFetched(readShow, holder, this@FeedAdapter, it)
            })

            holder.subscribedImage.setOnClickListener { view ->
                onRatingSubscribersClick(holder, this, readShow, view)
            }
            if (postStats.element.likeCount == 1L) {
                holder.numOfLikes.setText(postStats.element.likeCount.toString() + " Like")
            } else {
                holder.numOfLikes.setText(postStats.element.likeCount.toString() + " Likes")
            }
            holder.shareContainer.setOnClickListener { view ->
                onRatingShareClick(this, readShow, givenReview, ratedModel, view)
            }
            holder.shareCount6.text = CommonLib.formatCount(postStats.element.shareCount)
            val liveData1 = dataSource.fetchEpisodes(ratedModel.postId, "post", 0, false, "")
            liveData1.observe(context as LifecycleOwner, Observer {
                onCommentsFetched(holder, this@FeedAdapter, ratedModel, it)
            })

            val liveData2 = RadioLyApplication.Companion.getInstance().getDbInstance().getLikeState(ratedModel.postId, 1)
            liveData2.observe(context as LifecycleOwner, Observer {
                onRatingLikeStateFetched(holder, it)
            })

            holder.commentLikeAnim.d(RatingAnimationListener(holder, this, position))

            holder.commentLiked.setOnClickListener { view ->
                onRatingLikeClick(postStats, ratedModel, this, holder, position, view)
            }
            holder.commentDisliked.setOnClickListener { view ->
                onRatingDislikeClick(postStats, ratedModel, this, holder, view)
            }


        } else if (holder is FollowSuggestionsViewHolder) {
            holder.itemView.tag = "follow_suggestions"
            viewCache["follow_suggestions"] = holder.adapterPosition
            // This card hosts a nested horizontal list. A new adapter and layout manager are
            // created on every bind, so a recycled row never keeps the previous post's
            // suggestions.
            val postModel = items!![holder.adapterPosition].data as PostUpdateFollowSuggestionsModel
            val followSuggestionsAdapter = FollowSuggestionsAdapter(context, postModel.recommendedFollowersList, exploreViewModel, analytics)
            // The nested list scrolls horizontally and is not reversed.
            holder.recommendedFollowersRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            holder.recommendedFollowersRv.adapter = followSuggestionsAdapter
        } else if (holder is UploadedViewHolder) {
            holder.itemView.tag = "show_uploaded"
            viewCache["show_uploaded"] = holder.adapterPosition
            // The cast requires this holder's data to be a PostUpdateUploadedModel. This card has
            // no follow button for the author.
            val postModel = items!![holder.adapterPosition].data as PostUpdateUploadedModel
            val fromUser = postModel.fromUser
            val readShow = postModel.readShow
            val postStats = Ref.ObjectRef<StoryStats>()
            postStats.element = postModel.postStats ?: StoryStats()

            if (canComment) {
                if (CommonLib.isCurrentUser(currentUserId)) holder.optionsIcon.visibility = View.VISIBLE
                else holder.optionsIcon.visibility = View.GONE
            } else {
                holder.optionsIcon.visibility = View.VISIBLE
            }

            holder.optionsIcon.setOnClickListener { view ->
                onUploadedOptionsClick(postModel, readShow, position, this, holder, view)
            }
            holder.postCreateTime.text = postModel.createTime
            ImageLoader.loadAvatar(context, holder.userImage, fromUser.imageUrl, 0, 0)
            holder.userImage.setOnClickListener { view ->
                onUploadedAuthorImageClick(fromUser, view)
            }
            holder.userName.text = fromUser.fullName
            if (TextUtils.isEmpty(fromUser.type)) {
                holder.followersPlays.visibility = View.VISIBLE
                val shows = if (NumberUtils.orZero(fromUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.text =
                    CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.libraryCount)) + " " + shows + ", " +
                            CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
            } else {
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.text =
                    CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.totalPlays)) + " Plays, " +
                            CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
            }


            ImageLoader.loadTransformed(context, holder.readShowImage, readShow.imageUrl, null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
            holder.readShowTitle.text = readShow.title
            holder.readShowCreatorName.text = readShow.userInfo?.fullName
            if (!TextUtils.isEmpty(readShow.showDescription)) {
                holder.readShowDesc.visibility = View.VISIBLE
                holder.readShowDesc.text =
                    Html.fromHtml(
                        readShow.showDescription,
                        Html.FROM_HTML_MODE_COMPACT
                    )
            } else {
                holder.readShowDesc.visibility = View.GONE
            }

            // As on the reading card, a null storyStats produces the text "null plays".
            holder.numberOfPlays.setText(
                readShow.storyStats?.let { CommonLib.formatCount(it.totalPlays) } + " plays")
            val liveData = exploreViewModel.fetchShowEpisodes(readShow.showId, 3)
            liveData?.observe(context as LifecycleOwner, Observer {
                onUploadedBookEpisodeFetched(readShow, holder, this@FeedAdapter, it)
            })

            holder.subscribedImage.setOnClickListener { view ->
                onUploadedSubscribersClick(holder, this, readShow, view)
            }
            if (postStats.element.likeCount == 1L) {
                holder.likeCountView.setText(postStats.element.likeCount.toString() + " Like")
            } else {
                holder.likeCountView.setText(postStats.element.likeCount.toString() + " Likes")
            }
            holder.shareContainer.setOnClickListener { view ->
                onUploadedShareClick(readShow, this, postModel, view)
            }
            holder.shareCount8.text = CommonLib.formatCount(postStats.element.shareCount)
            val liveData1 = dataSource.fetchEpisodes(postModel.postId, "post", 0, false, "")
            liveData1.observe(context as LifecycleOwner, Observer {
                onCommentsFetched(holder, this@FeedAdapter, postModel, it)
            })

            val liveData2 = RadioLyApplication.Companion.getInstance().getDbInstance().getLikeState(postModel.postId, 1)
            liveData2.observe(context as LifecycleOwner, Observer {
                onUploadedLikeStateFetched(holder, it)
            })

            holder.commentLikeAnim.d(UploadedAnimationListener(holder, this, position))

            holder.commentLiked.setOnClickListener { view ->
                onUploadedLikeClick(postStats, postModel, this, holder, position, view)
            }
            holder.commentDisliked.setOnClickListener { view ->
                onUploadedDislikeClick(postStats, postModel, this, holder, view)
            }


        } else if(holder is QuoteUploadedViewHolder) {
            holder.itemView.tag = "quote_uploaded"
            viewCache["quote_uploaded"] = holder.adapterPosition
            // The cast requires this holder's data to be a PostUpdateQuoteUploaded.
            val quoteUploaded = items!![holder.adapterPosition].data as PostUpdateQuoteUploaded
            val fromUser = quoteUploaded.fromUser
            val quoteShowModel = quoteUploaded.quoteShowModel
            val shareQuote = quoteUploaded.shareQuote
            val postStats = Ref.ObjectRef<StoryStats>()
            postStats.element = quoteUploaded.postStats ?: StoryStats()

            if (canComment) {
                if (CommonLib.isCurrentUser(currentUserId)) holder.options.visibility = View.VISIBLE
                else holder.options.visibility = View.GONE
            } else {
                holder.options.visibility = View.VISIBLE
            }

            if (CommonLib.isCurrentUser(fromUser.uid)) {
                holder.followUnfollowButton.visibility = View.GONE
            } else {
                holder.followUnfollowButton.visibility = View.VISIBLE
            }

            if (fromUser.isFollowed) {
                holder.followUnfollowButton.text = "Following"
                holder.followUnfollowButton.tag = "Subscribed"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.text100)
                )
            } else {
                holder.followUnfollowButton.text = "Follow"
                holder.followUnfollowButton.tag = "Subscribe"
                holder.followUnfollowButton.setTextColor(
                    context.resources.getColor(R.color.crimson500)
                )
            }

            holder.followUnfollowButton.setOnClickListener { view ->
                onQuoteUploadedAuthorFollowClick(holder, this, fromUser, view)
            }
            holder.options.setOnClickListener { view ->
                onQuoteUploadedOptionsClick(quoteUploaded, quoteShowModel, shareQuote, position, this, holder, view)
            }
            holder.postCreateTime.text = quoteUploaded.createTime
            ImageLoader.loadAvatar(context, holder.userImage, fromUser.imageUrl, 0, 0)
            holder.userName.text = fromUser.fullName
            holder.userImage.setOnClickListener { view ->
                onQuoteUploadedAuthorImageClick(fromUser, view)
            }
            if (TextUtils.isEmpty(fromUser.type)) {
                holder.followersPlays.visibility = View.VISIBLE
                val books = if (NumberUtils.orZero(fromUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.text = CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.libraryCount)) +
                        " " + books + ", " +  CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
            } else {
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.text =
                    CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.totalPlays)) + " Plays, " +
                            CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
            }
            // Any exception thrown while loading the image is swallowed, so a bad URL or missing
            // model leaves the view unchanged instead of crashing the bind. The remaining steps
            // still run.
            try {
                // Quote images on uploaded posts use the full cardSize square, so they come out
                // twice as large per side as on official quote share cards.
                ImageLoader.loadSized(
                    context,
                    (holder as QuoteUploadedViewHolder).imageQuoteShareUser,
                    shareQuote.contentUrl,
                    cardSize,
                    cardSize
                )
            } catch (e: Exception) {
            }

            try {
                ImageLoader.loadTransformed(context,
                    (holder as QuoteUploadedViewHolder).imageQuotedShow,
                    quoteShowModel.imageUrl,
                    null,
                    context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
            } catch (e: Exception) {
            }

            // The title, creator and play fields are set in one block, so if one assignment
            // throws, the fields after it keep whatever they held from an earlier bind of this
            // recycled holder.
            try {
                (holder as QuoteUploadedViewHolder).quotedShowTitle.text = quoteShowModel.title
                (holder as QuoteUploadedViewHolder).quotedCreatorName.text =
                    quoteShowModel.userInfo?.fullName
                (holder as QuoteUploadedViewHolder).quotedShowPlays.setText(
                    quoteShowModel.storyStats?.let { CommonLib.formatCount(it.totalPlays) } + " plays")
            } catch (e: Exception) {
            }
            // These click listeners are attached outside the try blocks, so they are set even when
            // the fields above failed to fill.
            holder.imageQuotedShow.setOnClickListener { view ->
                onQuoteUploadedShowImageClick(quoteShowModel, view)
            }
            holder.quotedShowPlays.setOnClickListener { view ->
                onQuoteUploadedPlaysClick(quoteShowModel, view)
            }
            holder.quotedCreatorName.setOnClickListener { view ->
                onQuoteUploadedCreatorClick(quoteShowModel, view)
            }
            holder.quotedShowTitle.setOnClickListener { view ->
                onQuoteUploadedTitleClick(quoteShowModel, view)
            }
            // A failure while starting the episode fetch is ignored, and the rest of the card
            // still binds.
            try {
                val liveData = exploreViewModel.fetchShowEpisodes(quoteShowModel.showId, 3)
                liveData?.observe(context as LifecycleOwner, Observer {
                    onQuoteEpisodeFetched(quoteShowModel, holder, this@FeedAdapter, it)
                })
            } catch (e: Exception) {

            }

            holder.subscribedImage.setOnClickListener { view ->
                onQuoteUploadedSubscribersClick(holder, this, quoteShowModel, view)
            }
            if (postStats.element.likeCount == 1L) {
                holder.numOfLikes.setText(postStats.element.likeCount.toString() + " Like")
            } else {
                holder.numOfLikes.setText(postStats.element.likeCount.toString() + " Likes")
            }
            holder.shareContainer.setOnClickListener { view ->
                onQuoteUploadedShareClick(quoteShowModel, shareQuote, this, quoteUploaded, view)
            }
            holder.shareCount5.text = CommonLib.formatCount(
                postStats.element.shareCount
            )
            val liveData1 = dataSource.fetchEpisodes(quoteUploaded.postId, "post", 0, false, "")
            liveData1.observe(context as LifecycleOwner, Observer {
                onCommentsFetched(holder, this@FeedAdapter, quoteUploaded, it)
            })

            val liveData2 = RadioLyApplication.Companion.getInstance().getDbInstance().getLikeState(quoteUploaded.postId, 1)
            liveData2.observe(context as LifecycleOwner, Observer {
                onQuoteUploadedLikeStateFetched(holder, it)
            })

            holder.commentLikeAnim.d(QuoteUploadedAnimationListener(holder, this, position))

            holder.commentLiked.setOnClickListener { view ->
                onQuoteUploadedLikeClick(postStats, quoteUploaded, this, holder, position, view)
            }
            holder.commentDisliked.setOnClickListener { view ->
                onQuoteUploadedDislikeClick(postStats, quoteUploaded, this, holder, view)
            }


        } else if (holder is RatedShowViewHolder2) {
            holder.itemView.tag = "official_rating_share"
            viewCache["official_rating_share"] = holder.adapterPosition
            // The cast requires this holder's data to be a PostUpdateOfficialReviewShare.
            val common = items!![holder.adapterPosition].data as PostUpdateOfficialReviewShare
            val fromUser = common.fromUser
            val ratedShowModel = common.ratedShowModel
            val postStats = Ref.ObjectRef<StoryStats>()
            postStats.element = common.postStats
            val userReview = common.userReview

            // The element starts out as whatever the post carries, which may be null, so it falls
            // back to an empty StoryStats before any count is read below; every later read of
            // postStats.element relies on this.
            if (postStats.element == null)
                postStats.element = StoryStats()

            if (canComment) {
                if (CommonLib.isCurrentUser(currentUserId)) holder.optionsIcon.visibility = View.VISIBLE
                else holder.optionsIcon.visibility = View.GONE
            } else {
                holder.optionsIcon.visibility = View.VISIBLE
            }

            holder.optionsIcon.setOnClickListener { view ->
                onOfficialReviewOptionsClick(common, userReview, ratedShowModel, position, this, holder, view)
            }
            holder.postCreateTime.text = common.createTime
            ImageLoader.loadAvatar(context, holder.userImageView, fromUser.imageUrl, 0, 0)
            holder.userNameView.text = fromUser.fullName
            holder.userImageView.setOnClickListener { view ->
                onOfficialReviewAuthorImageClick(fromUser, view)
            }
            if (TextUtils.isEmpty(fromUser.type)) {
                holder.followersPlays.visibility = View.VISIBLE
                val shows = if (NumberUtils.orZero(fromUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers =if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.setText(
                    CommonLib.formatCount(
                        NumberUtils.orZero(fromUser.userStats?.libraryCount)
                    ) + " " + shows + ", " +
                            CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
                )
            } else {
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.setText(
                    CommonLib.formatCount(
                        NumberUtils.orZero(fromUser.userStats?.totalPlays)
                    ) + " Plays, " +
                            CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
                )
            }
            // The second avatar and name come from the rated show's creator, not from the post
            // author. Both may be null when userInfo is absent.
            ImageLoader.loadAvatar(context, holder.subjectUserImage, ratedShowModel.userInfo?.imageUrl, 0, 0)
            holder.subjectUserName.text = ratedShowModel.userInfo?.fullName
            holder.subjectUserImage.setOnClickListener { view ->
                onOfficialReviewCreatorImageClick(ratedShowModel, view)
            }
            ImageLoader.loadTransformed(context, holder.ratedShowImage, ratedShowModel.imageUrl, null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
            holder.ratedShowTitle.setText(ratedShowModel.title)
            holder.ratedShowCreator.setText(ratedShowModel.userInfo?.fullName)
            holder.ratingText.setText(userReview.comment)
            holder.ratingBar.rating = userReview.userRating
            holder.numberOfPlays.setText(
                ratedShowModel.storyStats?.let { CommonLib.formatCount(it.totalPlays) } + " plays")
            val liveData = exploreViewModel.fetchShowEpisodes(ratedShowModel.showId, 3)
            liveData?.observe(context as LifecycleOwner, Observer {
                onFeedEpisodesFetched(ratedShowModel, holder, this@FeedAdapter, it)
            })

            holder.subscribedImage.setOnClickListener { view ->
                onOfficialReviewSubscribersClick(holder, this, ratedShowModel, view)
            }
            if (postStats.element.likeCount == 1L) {
                holder.likeCountView.setText(postStats.element.likeCount.toString() + " Like")
            } else {
                holder.likeCountView.setText(postStats.element.likeCount.toString() + " Likes")
            }
            holder.shareContainer.setOnClickListener { view ->
                onOfficialReviewShareClick(this, ratedShowModel, userReview, common, view)
            }
            holder.shareCount4.text = CommonLib.formatCount(
                postStats.element.shareCount
            )

            val liveData1 = dataSource.fetchEpisodes(common.postId, "post", 0, false, "")
            liveData1.observe(context as LifecycleOwner, Observer {
                onCommentsFetched(holder, this@FeedAdapter, common, it)
            })

            val liveData2 = RadioLyApplication.Companion.getInstance().getDbInstance().getLikeState(common.postId, 1)
            liveData2.observe(context as LifecycleOwner, Observer {
                onOfficialReviewLikeStateFetched(holder, it)
            })

            holder.likeAnimation.d(OfficialReviewAnimationListener(holder, this, position))

            holder.likedIcon.setOnClickListener { view ->
                onOfficialReviewLikeClick(postStats, common, this, holder, position, view)
            }
            holder.dislikedIcon.setOnClickListener { view ->
                onOfficialReviewDislikeClick(postStats, common, this, holder, view)
            }

        } else if(holder is QuoteViewHolder) {
            holder.itemView.tag = "official_quote_share"
            viewCache["official_quote_share"] = holder.adapterPosition
            // The cast requires this holder's data to be a PostUpdateOfficialQuoteShare.
            val quoteShare = items!![holder.adapterPosition].data as PostUpdateOfficialQuoteShare
            val fromUser = quoteShare.fromUser
            val quoteShowModel = quoteShare.quoteShowModel
            val shareQuote = quoteShare.shareQuote
            val postStats = Ref.ObjectRef<StoryStats>()
            postStats.element = quoteShare.postStats ?: StoryStats()

            if (canComment) {
                if (CommonLib.isCurrentUser(currentUserId)) holder.optionsIcon.visibility = View.VISIBLE
                else holder.optionsIcon.visibility = View.GONE
            } else {
                holder.optionsIcon.visibility = View.VISIBLE
            }

            holder.optionsIcon.setOnClickListener { view ->
                onOfficialQuoteOptionsClick(quoteShare, quoteShowModel, shareQuote, position, this, holder, view)
            }
            holder.postCreateTime.text = quoteShare.createTime
            ImageLoader.loadAvatar(context, holder.userImageView, fromUser.imageUrl, 0, 0)
            holder.userNameView.text = fromUser.fullName
            holder.userImageView.setOnClickListener { view ->
                onOfficialQuoteAuthorImageClick(fromUser, view)
            }
            if (TextUtils.isEmpty(fromUser.type)) {
                holder.followersPlays.visibility = View.VISIBLE
                val shows = if (NumberUtils.orZero(fromUser.userStats?.libraryCount) == 1L) "Book" else "Books"
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.setText(CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.libraryCount)) + " " + shows + ", " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers
                )
            } else {
                val followers = if (NumberUtils.orZero(fromUser.userStats?.subscriberCount) == 1L) "Follower" else "Followers"
                holder.followersPlays.visibility = View.VISIBLE
                holder.followersPlays.setText(CommonLib.formatCount(
                    NumberUtils.orZero(fromUser.userStats?.totalPlays)) + " Plays, " +
                        CommonLib.formatCount(NumberUtils.orZero(fromUser.userStats?.subscriberCount)) + " " + followers)
            }
            // The subject avatar and name here belong to the quote's author, taken from
            // shareQuote, rather than to the show's creator.
            ImageLoader.loadAvatar(
                context,
                holder.subjectUserImage,
                shareQuote.userImage,
                0,
                0
            )
            holder.subjectUserName.setText(shareQuote.fullName)
            holder.subjectUserImage.setOnClickListener { view ->
                onQuoteAuthorImageClick(shareQuote, view)
            }
            holder.quoteCreateTime.setText(
                shareQuote.createTime
            )
            // Official quote cards load the image at half of cardSize on each side. With a 1080 px
            // screen that is 378 by 378.
            ImageLoader.loadSized(context, holder.quoteImage, shareQuote.contentUrl, cardSize/2, cardSize/2)
            ImageLoader.loadTransformed(context, holder.quoteShowImage, quoteShowModel.imageUrl, null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
            holder.quoteShowTitle.setText(quoteShowModel.title)
            holder.quoteShowCreator.setText(quoteShowModel.userInfo?.fullName)
            // A missing storyStats shows "0 plays" here, because orZero supplies the fallback.
            holder.showPlayCount.setText(
                CommonLib.formatCount(NumberUtils.orZero(quoteShowModel.storyStats?.totalPlays)) + " plays")

            holder.quoteShowImage.setOnClickListener { view ->
                onOfficialQuoteShowImageClick(quoteShowModel, view)
            }
            holder.quoteShowCreator.setOnClickListener { view ->
                onOfficialQuoteCreatorClick(quoteShowModel, view)
            }
            holder.showPlayCount.setOnClickListener { view ->
                onOfficialQuotePlaysClick(quoteShowModel, view)
            }
            holder.quoteShowTitle.setOnClickListener { view ->
                onOfficialQuoteTitleClick(quoteShowModel, view)
            }
            val liveData = exploreViewModel.fetchShowEpisodes(quoteShowModel.showId, 3)
            liveData?.observe(context as LifecycleOwner, Observer {
                onQuoteSharedEpisodesFetched(quoteShowModel, holder, this@FeedAdapter, it)
            })

            holder.subscribedImage.setOnClickListener { view ->
                onOfficialQuoteSubscribersClick(holder, this, quoteShowModel, view)
            }
            if (postStats.element.likeCount == 1L) {
                holder.likeCountText.setText(postStats.element.likeCount.toString() + " Like")
            } else {
                holder.likeCountText.setText(postStats.element.likeCount.toString() + " Likes")
            }
            holder.shareContainer.setOnClickListener { view ->
                onOfficialQuoteShareClick(quoteShowModel, shareQuote, this, quoteShare, view)
            }
            holder.shareCount3.text = CommonLib.formatCount(
                postStats.element.shareCount
            )

            val liveData1 = dataSource.fetchEpisodes(quoteShare.postId, "post", 0, false, "")
            liveData1.observe(context as LifecycleOwner, Observer {
                onCommentsFetched(holder, this@FeedAdapter, quoteShare, it)
            })

            val liveData2 = RadioLyApplication.Companion.getInstance().getDbInstance().getLikeState(quoteShare.postId, 1)
            liveData2.observe(context as LifecycleOwner, Observer {
                onOfficialQuoteLikeStateFetched(holder, it)
            })

            holder.likeAnimation.d(OfficialQuoteAnimationListener(holder, this, position))

            holder.likedIcon.setOnClickListener { view ->
                onOfficialQuoteLikeClick(postStats, quoteShare, this, holder, position, view)
            }
            holder.dislikedIcon.setOnClickListener { view ->
                onOfficialQuoteDislikeClick(postStats, quoteShare, this, holder, view)
            }

        }
    }
}
