/*
 * Pairs an integer position with a read-only list of BookItem entries.
 */
package app.novel.home

data class NovelList(val position: Int, val books: List<BookItem>)
