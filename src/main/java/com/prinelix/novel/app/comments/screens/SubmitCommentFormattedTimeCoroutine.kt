package com.prinelix.novel.app.comments.screens

import app.util.NumberUtils
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.shared.CommonLib

private suspend fun submitCommentFormattedTimeCoroutine(
    commentsFragment: CommentsFragment,
    commentModel: CommentModel
) {
    // Same as the raw-millis variant except the timestamp is passed through
    // NumberUtils.formatMillis before logging.
    commentsFragment.commentsEventsLogger.submitComment(
        commentModel.commentId,
        CommonLib.getUid() ?: "",
        NumberUtils.formatMillis(System.currentTimeMillis()),
        commentModel.authorId == (CommonLib.getUid() ?: "")
    )
}
