/*
 * Lets one list mix chapter rows with streak rows. Because the class is sealed, a when over both
 * cases needs no else branch.
 */
package app.model

import com.prinelix.novel.ads.model.ChapterListingRvStreaks
import com.prinelix.novel.model.ChapterModel

/** A row of a book's chapter list: a chapter, or the rewarded-video streak placed among them. */
sealed class ListItem {
    data class ChapterItem(val chapterModel: ChapterModel) : ListItem()

    data class StreakItem(val streaks: ChapterListingRvStreaks) : ListItem()
}
