/*
 * Logs the same comment-liked event as submitCommentCoroutine, except that the time is passed
 * through NumberUtils.formatMillis instead of raw milliseconds.
 */
package com.prinelix.novel.app.comments.screens

import app.util.NumberUtils
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.shared.CommonLib

internal suspend fun submitCommentFormattedTimeCoroutine(
    commentsFragment: CommentsBottomSheet,
    commentModel: CommentModel
) {
    // The final flag marks whether the current user wrote the comment.
    commentsFragment.commentsEventsLogger.commentLiked(
        commentModel.commentId,
        CommonLib.getUid() ?: "",
        NumberUtils.formatMillis(System.currentTimeMillis()),
        commentModel.authorId == (CommonLib.getUid() ?: "")
    )
}
