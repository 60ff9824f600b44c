/*
 * Base view model that turns user gestures (likes, follows, shares, subscriptions, comments,
 * reports, deletions) into calls on the user use case. Most of these calls go through
 * dispatchAction, which takes an item id, a type string and an integer action code and returns a
 * SingleLiveEvent the screen observes. Several entry points check login first and post an
 * event-bus event instead of dispatching, and some log to the analytics tracker. The story and
 * book actions set the application's userActionStarted flag before dispatch and its
 * userActionPosted flag after. The top-source methods reorder a list so the last-played item
 * leads, then publish it with its source model.
 */
package app.viewmodel

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.AuthRequiredEvent
import app.events.LoginRequiredEvent
import app.events.SingleLiveEvent
import app.ui.LiveDataUtils
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.app.shared.domain.usecases.UserUseCase
import com.prinelix.novel.model.BookAuthorInfo
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.QuoteModel
import com.prinelix.novel.model.TopSourceModel
import java.util.Collections

open class UserActionViewModel : ViewModel() {
    lateinit var userUseCase: UserUseCase
    @JvmField
    var postResult = SingleLiveEvent<Any?>()
    var pendingResult = SingleLiveEvent<Any?>()
        private set
    @JvmField
    var isLoggedIn = false

    lateinit var fireBaseEventUseCase: AnalyticsTracker

    /**
     * Both top-source methods below post a Pair of the reordered list and its TopSourceModel here.
     */
    public val topSourceLiveData: LiveData<Any?> = SingleLiveEvent<Any?>()

    /** The analytics use case, under the names the text spans and screens read it by. */
    val analyticsTracker get() = fireBaseEventUseCase
    fun getEventLogger() = fireBaseEventUseCase

    private val bookEntityData = MutableLiveData<BaseEntity<*>>()

    /** The book an options menu last acted on. */
    fun getBookEntityData() = bookEntityData

    /**
     * Logs the deletion to analytics before the use case deletes the story by its story and show
     * ids, then returns the use case's event.
     */
    fun deleteStory(storyModel: StoryModel): SingleLiveEvent<Any?> {
        fireBaseEventUseCase.trackDeleteStory(storyModel)
        return userUseCase.deleteStory(storyModel.storyId, storyModel.showId)
    }

    fun getLastKnownEpisodeCount(showId: String?): LiveData<Any> {
        return userUseCase.countShowStories(showId)
    }

    open fun getUserUpdates(userId: String?, showCount: Int): LiveData<Any>? {
        return userUseCase.fetchList(userId, showCount)
    }

    fun postTopSourceList(list: List<Any?>?, lastPlayingIndex: Int, topSourceModel: TopSourceModel) {
        // Rotating a copy leaves the caller's list unchanged. For example, with [A, B, C, D] and
        // lastPlayingIndex 2, the rotation distance is 4 - 2 = 2, giving [C, D, A, B]. An index of
        // 0 or below keeps the order.
        val listCopy = ArrayList(list)
        // Bring the item at lastPlayingIndex to the front
        if (lastPlayingIndex > 0) Collections.rotate(listCopy, listCopy.size - lastPlayingIndex)

        LiveDataUtils.postValue(topSourceLiveData, Pair(listCopy, topSourceModel))
    }

    fun postStoryListAction(
        sourceList: List<BaseEntity<StoryModel>>, lastPlayingIndex: Int,
        topSourceModel: TopSourceModel
    ) {
        val listStories = sourceList
            .map { baseEntity ->
                baseEntity
                    .data as StoryModel
            }

        // Same rotation as postTopSourceList, applied to the list of unwrapped StoryModels that
        // map has just built, so the source entities keep their order.
        if (lastPlayingIndex > 0) Collections.rotate(listStories, listStories.size - lastPlayingIndex)

        LiveDataUtils.postValue(topSourceLiveData, Pair(listStories, topSourceModel))
    }

    fun postStoryAction(storyModel: StoryModel?, action: Int, topSource: String?): SingleLiveEvent<Any?>? {

        // userActionStarted is set before the null check, so it is raised even when nothing is
        // dispatched. userActionPosted is only set once dispatchAction has returned.
        RadioLyApplication.getInstance().userActionStarted = true
        if (storyModel == null) {
            // Returns a fresh event that nothing posts to, so observers see no result for a null
            // story.
            return SingleLiveEvent<Any?>()
        }

        fireBaseEventUseCase?.trackShowSubscription(storyModel, action, topSource)

        // Sends the story's show id with type "show". The owner uid is null when userInfo is null,
        // and the three empty strings fill the referral slots that the book methods use.
        val task: SingleLiveEvent<Any?> = userUseCase.dispatchAction(
            storyModel.showId, "show",
            action, storyModel.userInfo?.uid, topSource, "", "", "", null, null
        )

        RadioLyApplication.getInstance().userActionPosted = true
        return task
    }

    fun postShowSubscribeUnSubscribeAction(
        bookModel: BookModel?,
        action: Int,
        topSource: String?,
        referredUserId: String?,
        type: String?,
        referredByUser: String?,
        comment: String? = null
    ): SingleLiveEvent<Any?> {
        RadioLyApplication.getInstance().userActionStarted = true
        if (bookModel == null) {
            return SingleLiveEvent<Any?>()
        }

        // An absent author is sent as an empty string rather than as null.
        val authorId = if (bookModel.authorInfo == null) {
            ""
        } else
            bookModel.authorInfo!!.uid


        // Unlike postStoryAction, no analytics event is logged here. The optional comment goes in
        // the last argument, and the ninth argument stays null.
        val task = userUseCase.dispatchAction(
            bookModel.bookId,
            "book",
            action,
            authorId,
            topSource,
            referredUserId,
            type,
            referredByUser,
            null,
            comment
        )
        RadioLyApplication.getInstance().userActionPosted = true

        return task
    }

    fun postBookIdAction(
        authorId: String?,
        bookId: String?,
        action: Int,
        topSource: String?,
        referredUserId: String?,
        type: String?,
        referredByUser: String?
    ): SingleLiveEvent<Any?> {
        // There is no null check here, so the author and book ids are passed to dispatchAction
        // exactly as given.
        RadioLyApplication.getInstance().userActionStarted = true

        val task = userUseCase.dispatchAction(
            bookId,
            "book",
            action,
            authorId,
            topSource,
            referredUserId,
            type,
            referredByUser,
            null,
            null
        )
        RadioLyApplication.getInstance().userActionPosted = true
        return task
    }

    fun postCommentReport(
        commentModel: CommentModel?, action: String?,
        clickAction: Int, commentBody: String?
    ): SingleLiveEvent<Any?> {
        // The action string takes the type slot and clickAction takes the action-code slot. The
        // comment body goes in the ninth argument, which every other dispatch here leaves null.
        return userUseCase.dispatchAction(commentModel?.getCommentId(), action, clickAction, "", "", "", "", "", commentBody, null)
    }


    fun postShowAction(showModel: StoryModel, type: String?, action: Int): SingleLiveEvent<Any?> {

        // Only action code 2 logs a share; other codes are dispatched without analytics.
        if (action == 2) {
            fireBaseEventUseCase.trackShowShare(showModel.showId, "")
        }
        return userUseCase.dispatchAction(showModel.showId, type, action, "", "", "", "", "", null, null)
    }

    fun postGenericAction(
        itemId: String?,
        type: String?,
        action: Int,
        referredFor: String?
    ): SingleLiveEvent<Any?> {
        return userUseCase.dispatchAction(itemId, type, action, "", "", "", "", "", null, null)
    }

    // The actions under the names the feed rows call them by.
    fun postLikeAction(itemId: String?, type: String?, action: Int, referredFor: String?) =
        postGenericAction(itemId, type, action, referredFor)

    fun submitStoryAction(storyModel: StoryModel?, action: Int, topSource: String?) =
        postStoryAction(storyModel, action, topSource)

    fun submitUserAction(userModel: UserModel?, type: String?, action: Int) = postUserAction(userModel, type, action)

    fun followStory(story: StoryModel?, entityType: String, action: Int, bookModel: BookModel?) =
        postEntityAction(story, entityType, action, bookModel)

    fun postBookAction(
        bookModel: BookModel?, action: Int, topSource: String?, referredUserId: String?, type: String?, referredByUser: String?
    ) = postShowSubscribeUnSubscribeAction(bookModel, action, topSource, referredUserId, type, referredByUser)

    fun postFeedPost(postId: String?, action: Int): SingleLiveEvent<Any?> {
        return userUseCase.dispatchAction(postId, "post", action, "", "", "", "", "", null, null)
    }

    fun postEntityAction(
        story: StoryModel?,
        entityType: String,
        action: Int,
        bookModel: BookModel?
    ): SingleLiveEvent<Any?>? {
        // A logged-out user may not use action code 1 here. A LoginRequiredEvent is posted when a
        // story or book is given, and in every case an empty event is returned without dispatch.
        // Other action codes carry on even when logged out.
        if (!CommonLib.isLoggedIn() && action == 1) {
            if (story !== null) {
                org.greenrobot.eventbus.EventBus.getDefault().post(LoginRequiredEvent())
            } else if (bookModel !== null) {
                org.greenrobot.eventbus.EventBus.getDefault().post(LoginRequiredEvent())
            }
            return SingleLiveEvent<Any?>()
        }

        // Analytics for codes 1, 2 and 5 are logged only for stories; book actions are dispatched
        // without tracking.
        when (action) {
            1 ->
                story?.let {
                    fireBaseEventUseCase.trackStoryLike(it)
                }
            2 ->
                story?.let {
                    fireBaseEventUseCase.trackStoryShare(it)
                }
            5 ->
                story?.let {
                    fireBaseEventUseCase.trackStoryDownloadStart(it)
                }
        }
        // The story wins when both a story and a book are given. For a book, type "chapter" with a
        // chapter model sends the chapter id, and every other case sends the book id. When both
        // are null, the elvis chain falls through and null is returned below.
        story?.run {
            return userUseCase.dispatchAction(this.storyId, entityType, action, "", "", "", "", "", null, null)
        } ?: bookModel?.run {
            if (entityType == "chapter" && this.chapterModel != null)
                return userUseCase.dispatchAction(
                    this.chapterModel!!.chapterId,
                    entityType,
                    action,
                    "",
                    "",
                    "",
                    "",
                    "",
                    null,
                    null
                )
            else
                return userUseCase.dispatchAction(
                    this.bookId,
                    entityType,
                    action,
                    "",
                    "",
                    "",
                    "",
                    "",
                    null,
                    null
                )
        }
        return null
    }

    fun postUserAction(userModel: UserModel?, type: String?, action: Int): SingleLiveEvent<Any?> {
        // The login check comes before the null check, so a logged-out user gets AuthRequiredEvent
        // even when userModel is null.
        if (!CommonLib.isLoggedIn()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(AuthRequiredEvent())
            return SingleLiveEvent<Any?>()
        }

        if (userModel == null) {
            return SingleLiveEvent<Any?>()
        }
        return userUseCase.dispatchAction(userModel.uid, type, action, "", "", "", "", "", null, null)
    }

    fun postAuthorAction(
        authorInfoModel: BookAuthorInfo?,
        type: String?,
        action: Int
    ): SingleLiveEvent<Any?> {
        // Same order as postUserAction: login first, then the null check, then dispatch by the
        // author's uid.
        if (!CommonLib.isLoggedIn()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(AuthRequiredEvent())
            return SingleLiveEvent<Any?>()
        }

        if (authorInfoModel == null) {
            return SingleLiveEvent<Any?>()
        }
        return userUseCase.dispatchAction(authorInfoModel.uid, type, action, "", "", "", "", "", null, null)
    }

    fun postQuote(quoteModel: QuoteModel, action: Int): SingleLiveEvent<Any?> {
        return userUseCase.dispatchAction(
            quoteModel.quoteId,
            "quote",
            action,
            "",
            "",
            "",
            "",
            "",
            null,
            null
        )
    }

    fun postComment(
        commentModel: CommentModel,
        commentText: String?,
        showLoader: Int,
        topSource: String?,
        topSourceId: String?
    ): SingleLiveEvent<Any> {
        val result = userUseCase.submitRequest(
            commentModel.getCommentId(),
            commentText,
            showLoader,
            "",
            topSource,
            topSourceId
        ) as SingleLiveEvent<Any>
        // Analytics logs a like only when the loader flag is 1 and the comment is not already
        // super-liked. It runs after submitRequest has returned.
        if (showLoader == 1 && !commentModel.isSuperLiked())
            fireBaseEventUseCase.trackCommentLike(commentModel, "like")
        return result
    }

}
