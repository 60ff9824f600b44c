/*
 * Groups a mutable list of BookItem entries under a module id and an optional name.
 */
package app.novel.home

data class BookCarousel(
        val name: String?,
        val moduleId: String,
        val books: MutableList<BookItem>
)
