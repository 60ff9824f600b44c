/*
 * Mixes book rows and ad rows in one sealed type, so a when over the two cases needs no else
 * branch.
 */
package app.models

import com.prinelix.novel.app.ads.model.ExternalAdModel
import com.prinelix.novel.model.BookModel

/**
 * A row of the library list: a book, or the external ad placed among the books.
 */
sealed class NovelListItem {
    data class BookItem(val book: BookModel) : NovelListItem()

    data class AdItem(val externalAdModel: ExternalAdModel) : NovelListItem()
}
