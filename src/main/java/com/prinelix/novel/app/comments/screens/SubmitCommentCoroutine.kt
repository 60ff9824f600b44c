/*
 * Logs a comment-liked event for the current user, with the timestamp sent as raw epoch
 * milliseconds in string form.
 */
package com.prinelix.novel.app.comments.screens

import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.shared.CommonLib

internal suspend fun submitCommentCoroutine(
    commentsFragment: CommentsBottomSheet,
    commentModel: CommentModel
) {
    // The final flag is true when the comment's authorId equals the current uid.
    commentsFragment.commentsEventsLogger.commentLiked(
        commentModel.commentId,
        CommonLib.getUid() ?: "",
        System.currentTimeMillis().toString(),
        commentModel.authorId == (CommonLib.getUid() ?: "")
    )
}
