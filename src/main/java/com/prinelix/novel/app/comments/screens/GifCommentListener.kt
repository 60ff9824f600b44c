/*
 * Filters content that the keyboard commits: only a link whose string ends in .gif reaches the
 * sheet's loadAttachment, and only while the attach button is enabled; anything else is dropped.
 */
package com.prinelix.novel.app.comments.screens

import android.os.Bundle
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.databinding.CommentInputBinding
import com.prinelix.novel.app.payments.view.CommentEditText

/**
 * Takes a GIF that the keyboard commits into the comment input as the comment's attachment, while
 * no attachment is there (the attach button is disabled while one is).
 */
internal class GifCommentListener(
    private val commentInput: CommentInputBinding,
    private val sheet: CommentsBottomSheet
) : CommentEditText.KeyboardInputListener {
    override fun onContentReceived(inputContentInfo: InputContentInfoCompat?, flags: Int, extras: Bundle?) {
        val path = inputContentInfo!!.linkUri.toString()
        // A link ending in cat.gif passes; cat.png, or cat.gif followed by a query string, is
        // ignored.
        if (commentInput.addAttachmentIV.isEnabled && path.endsWith(".gif")) {
            sheet.loadAttachment(path)
        }
    }
}
