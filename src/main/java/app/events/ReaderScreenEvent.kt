/*
 * Carries a book id and three context strings, all of them nullable.
 */
package app.events

data class ReaderScreenEvent(
    val bookId: String?,
    val screenName: String?,
    val touchpoint: String?,
    val target: String?
)
