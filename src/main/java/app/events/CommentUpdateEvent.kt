/*
 * Reports a comment change through delete and edit flags, with the affected comment, which may be
 * null.
 */
package app.events

import com.prinelix.novel.app.comments.model.CommentModel

data class CommentUpdateEvent(
    val isDelete: Boolean,
    val isEdit: Boolean,
    val comment: CommentModel?
)
