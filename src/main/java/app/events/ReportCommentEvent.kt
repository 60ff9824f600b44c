/*
 * Holds a source string, comment, integer position and message; none of the four may be null.
 */
package app.events

import com.prinelix.novel.app.comments.model.CommentModel

data class ReportCommentEvent(
    val source: String,
    val commentModel: CommentModel, val position: Int, val acknowledgementMessage: String
)
