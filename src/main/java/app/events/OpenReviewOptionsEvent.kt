/*
 * Groups a comment, story, post id and book, all nullable, with a non-null selfReview flag; every
 * field except bookModel is var and can be reassigned.
 */
package app.events

import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.BookModel

data class OpenReviewOptionsEvent(
    var commentModel: CommentModel?,
    var showModel: StoryModel?,
    var selfReview: Boolean,
    var postId: String?,
    var bookModel: BookModel?
) {

}
