/*
 * Holds an optional story and comment, a source label and two flags; only bookModel has a default,
 * null, so callers may omit it.
 */
package app.events

import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.BookModel

data class OpenRatingScreen(
    val showModel: StoryModel?,
    val commentModel: CommentModel?,
    val source: String,
    val sendEvent: Boolean,
    val fromAction: Boolean?,
    val bookModel: BookModel? = null
)
