/*
 * Carries a book that may be null; two events are equal when their books are equal.
 */
package app.events

import com.prinelix.novel.model.BookModel

data class ReadAllCommentsEvent(val entity: BookModel?)
