/*
 * Carries a nullable book id together with a readBook flag.
 */
package app.novel.home

data class OpenBookDetails(val bookId: String?, val readBook: Boolean)
