/*
 * Wraps a nullable BookModel; equals, hashCode and copy come from the data class.
 */
package app.events

import com.prinelix.novel.model.BookModel

data class OpenReportNovelFragment(val bookModel: BookModel?) {
}
