/*
 * Pairs a nullable story model with a nullable book model; either or both may be absent.
 */
package app.events

import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.BookModel

data class OpenReadAllReviewsFragment(
    var showModel: StoryModel?,
    val bookModel: BookModel?

) {

}
