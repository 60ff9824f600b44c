/*
 * Models two kinds of book detail as one sealed type: a colored text tag, and view and rating
 * stats.
 */
package app.novel.home

sealed class BookDetail {
    data class BookTag(
        val color: Color,
        val text: String
    ) : BookDetail() {
        /**
         * All three colors are stored as plain strings, and nothing here checks their format.
         */
        data class Color(
            val backGroundColor: String,
            val borderColor: String,
            val textColor: String
        )
    }

    data class NovelStats(
        val numberOfViews: String?,
        val ratings: String?
    ) : BookDetail()
}
