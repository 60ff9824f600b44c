package com.prinelix.novel.app.comments.screens

import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.shared.CommonLib

private suspend fun submitCommentCoroutine(
    commentsFragment: CommentsFragment,
    commentModel: CommentModel
) {
    // The last argument is true only when the comment's author is the current user; a missing uid
    // compares as an empty string.
    commentsFragment.commentsEventsLogger.submitComment(
        commentModel.commentId,
        CommonLib.getUid() ?: "",
        System.currentTimeMillis().toString(),
        commentModel.authorId == (CommonLib.getUid() ?: "")
    )
}
