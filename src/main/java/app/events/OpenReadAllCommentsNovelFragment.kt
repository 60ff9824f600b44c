/*
 * Wraps a nullable BookModel, so an instance can be built with no book.
 */
package app.events

import com.prinelix.novel.model.BookModel

data class OpenReadAllCommentsNovelFragment(val bookModel: BookModel?) {

}
