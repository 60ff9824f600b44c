/*
 * Groups a story or book with a required parent comment, comment list and reply settings.
 * bookModel defaults to null and isFromBook to false, so constructor calls may leave both out. The
 * comments list's element type is unchecked.
 */
package app.events

import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.BookModel

data class OpenCommentRepliesPageEvent(
    var currentStory: StoryModel?,
    var comments: List<*>?,
    var replyMode: Boolean,
    var parentComment: CommentModel,
    var entityType: String,
    var postId: String?,
    var bookModel: BookModel? = null,
    var isFromBook: Boolean = false
)
