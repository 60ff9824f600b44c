/*
 * Logs a comment-pinned event with the comment's id, the author id and the current time formatted
 * by NumberUtils.
 */
package com.prinelix.novel.app.comments.screens

import com.prinelix.novel.app.comments.model.AuthorActionTypes
import com.prinelix.novel.app.comments.model.CommentModel
import app.util.NumberUtils

internal suspend fun pinCommentCoroutine(
    commentsFragment: CommentsBottomSheet,
    commentModel: CommentModel
) {
    // The last argument is true only when the comment's recorded user action type equals the
    // author-pin type.
    commentsFragment.commentsEventsLogger.commentPinned(
        commentModel.commentId,
        commentModel.authorId,
        NumberUtils.formatMillis(System.currentTimeMillis()),
        commentModel.userActionOnCommentBody.actionType == AuthorActionTypes.AUTHOR_PIN_COMMENT.type
    )
}
