/*
 * Wraps an UpNextChapter either alone or with extra leaderboard fields, so a `when` over BookItem
 * must handle both cases.
 */
package app.novel.home

import com.prinelix.novel.model.TopSourceModel

sealed class BookItem {
    data class Book(
        val chapter: UpNextChapter
    ) : BookItem()

    /**
     * Only topSourceModel and imageUrl are non-null; the other extra fields may be null.
     */
    data class PocketTop50(
        val chapter: UpNextChapter,
        val topicId: String?,
        val tabText: String?,
        val requestEntityType: String?,
        val leaderBoardImage: String?,
        val topSourceModel: TopSourceModel,
        val name: String?,
        val imageUrl: String
    ) : BookItem()
}
