/*
 * Turns comment and chapter interactions into analytics events. Each suspend method builds a map
 * of nullable string parameters and passes it, with an event name, to logEventInternal inherited
 * from BaseEventLogger. Every method except trackChapterEvent first switches to Dispatchers.IO, so
 * logging runs on the IO pool rather than on the caller's dispatcher.
 */
package ui.viewmodel

import com.prinelix.novel.app.shared.BaseEventLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentRepository : BaseEventLogger() {
    companion object {
        const val LIMIT: Int = 8
    }

    suspend fun commentLiked(
        commentId: String?,
        userId: String?,
        timestamp: String?,
        isAuthor: Boolean
    ) {
        withContext(Dispatchers.IO) {
            // Null arguments stay as null map values. The isAuthor flag becomes "author" or
            // "reader" under "type".
            val baseParams = mapOf(
                "comment_id" to commentId,
                "user_id" to userId,
                "timestamp" to timestamp,
                "type" to if (isAuthor) "author" else "reader",
            )
            logEventInternal("comment_liked", baseParams)
        }
    }

    suspend fun commentPinned(
        commentId: String?,
        authorId: String?,
        timestamp: String?,
        isPinned: Boolean
    ) {
        withContext(Dispatchers.IO) {
            val baseParams = mapOf(
                "comment_id" to commentId,
                "author_id" to authorId,
                "timestamp" to timestamp,
            )
            // Both outcomes share one parameter map and differ only in event name: comment_pinned
            // when isPinned is true, otherwise comment_unpinned.
            if(isPinned)
            logEventInternal("comment_pinned", baseParams)
            else
            logEventInternal("comment_unpinned", baseParams)
        }
    }

    suspend fun trackChapterEvent(
        eventName: String?,
        chapterId: String?,
        bookId: String?,
        timestamp: String?,
        userId: String?,
        type: String?
    ) {
        // This method does not switch to Dispatchers.IO, unlike the others, so it runs on
        // whichever dispatcher the caller uses.
        val baseParams = mapOf(
            "book_id" to bookId,
            "chapter_id" to chapterId,
            "timestamp" to timestamp,
            "user_id" to userId,
            "type" to type,
        )
        // orEmpty turns a null eventName into an empty name instead of skipping the call.
        logEventInternal(eventName.orEmpty(), baseParams)
    }

    suspend fun commentReported(
        commentId: String?,
        userId: String?,
        reason: String?,
        reportType: String?,
        timestamp: String?
    ) {
        withContext(Dispatchers.IO) {
            // reportType goes under the shared "type" key, which other events use for the author
            // or reader role.
            val baseParams = mapOf(
                "comment_id" to commentId,
                "user_id" to userId,
                "reason" to reason,
                "type" to reportType,
                "timestamp" to timestamp,
            )
            logEventInternal("comment_reported", baseParams)
        }
    }

    suspend fun commentsViewed(
        userId: String?,
        chapterId: String?,
        bookId: String?,
        source: String?,
        postType: String?,
        timeDiff: String?
    ) {
        withContext(Dispatchers.IO) {
            // timeDiff is passed through unchanged as "exploration_time", and postType is passed
            // as "type".
            val baseParams = mapOf(
                "user_id" to userId,
                "chapter_id" to chapterId,
                "book_id" to bookId,
                "source" to source,
                "type" to postType,
                "exploration_time" to timeDiff,
            )
            logEventInternal("comments_viewed", baseParams)
        }

    }

    suspend fun replySubmitted(
        commentId: String?,
        userId: String?,
        chapterId: String?,
        bookId: String?,
        timestamp: String?,
        isAuthor: Boolean
    ) {
        withContext(Dispatchers.IO) {
            // commentId is logged as "parent_comment_id", not as "comment_id" as in the other
            // comment events.
            val baseParams = mapOf(
                "parent_comment_id" to commentId,
                "user_id" to userId,
                "chapter_id" to chapterId,
                "book_id" to bookId,
                "timestamp" to timestamp,
                "type" to if (isAuthor) "author" else "reader",
            )
            logEventInternal("reply_submitted", baseParams)
        }
    }


}
