/*
 * Logs a comment-submitted chapter event through the sheet's events logger and tags the current
 * user as author or reader.
 */
package com.prinelix.novel.app.comments.screens

import app.util.NumberUtils
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.BookModel

internal suspend fun commentSubmittedEventCoroutine(
    commentsFragment: CommentsBottomSheet,
    model: BookModel?,
    comment: CommentModel?
) {
    // The role is "author" only when getUid() equals comment?.authorId. A null comment therefore
    // gives "reader" unless getUid() is also null.
    commentsFragment.commentsEventsLogger.trackChapterEvent(
        "comment_submitted",
        model?.bookId ?: "",
        model?.chapterModel?.chapterId ?: "",
        NumberUtils.formatMillis(System.currentTimeMillis()),
        CommonLib.getUid(),
        if (CommonLib.getUid() == comment?.authorId) "author" else "reader"
    )
}
