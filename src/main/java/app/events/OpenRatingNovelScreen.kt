/*
 * Holds an optional comment and book, a source label and two flags; no field has a default, so
 * callers pass all five.
 */
package app.events

import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.model.BookModel

data class OpenRatingNovelScreen(
    val commentModel: CommentModel?,
    val source: String,
    val sendEvent: Boolean,
    val fromAction: Boolean?,
    val bookModel: BookModel?
)
