/*
 * Holds a novel's display data; image, name, author name and author uid have no defaults, so
 * callers must pass them, even as null.
 */
package app.novel.home

/**
 * novelTag defaults to an empty, non-null list, so absent tags need no null check.
 */
data class UpNextChapter(
        val novelImage: String?,
        val novelName: String?,
        val authorName: String?,
        val numberOfViews: String? = null,
        val ratings: String? = null,
        val bookId: String? = null,
        val moduleName: String? = null,
        val authorUid: String?,
        val novelTag: List<BookDetail> = emptyList()
)
