/*
 * Converts between chapter models and the ListItem rows of a chapter list, and places at most one
 * streak row into that list. insertCtvRvStreak wraps each chapter as a ChapterItem. It adds a
 * StreakItem only when the launch config flag is on and the streak's sequence number lies within
 * the range of the list's first and last chapters. The locked-chapter helpers then decide where
 * the row goes. ChapterListUtils offers the same insertion as a plain function call.
 */
package app.ui

import app.model.ListItem
import app.share.isNotNull
import app.util.isTrue
import app.util.unboxInt
import com.prinelix.novel.ads.model.ChapterListingRvStreaks
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.model.ChapterModel
import com.prinelix.novel.model.ChapterModelWrapper

/*
 * Utility helpers for transforming chapter list data structures.
 */

fun ListItem.toChapterModel(): ChapterModel? {
    // Rows that are not chapters, such as streak rows, yield null.
    val item = this as? ListItem.ChapterItem
    return item?.chapterModel
}

fun ArrayList<ListItem>?.toChapterModels(): ArrayList<ChapterModel?> {
    // Non-chapter rows are dropped, so positions in the result need not match those in the source
    // list; a null list gives an empty one.
    return ArrayList(this?.filterIsInstance<ListItem.ChapterItem>()?.map { it.chapterModel } ?: emptyList())
}

fun List<ListItem>?.findFirstLockedIndex(): Int? {
    // Gives -1 when no chapter is locked, and null only for a null list.
    val index = this?.indexOfFirst {
        isTrue(it.toChapterModel()?.isLocked)
    }
    return index
}

fun List<ListItem>?.getFirstLockedChapter(): ChapterModel? {
    val chapterModel = this?.firstOrNull { isTrue(it.toChapterModel()?.isLocked) }?.toChapterModel()
    return chapterModel
}

fun List<ChapterModel>?.insertCtvRvStreak(
    episodes: String,
    videos: String,
    videoStreakPostSequenceNumber: Int?,
    unlockChapterDetails: ChapterModelWrapper.LastUnlockedChapterDetails?,
): ArrayList<ListItem> {

    val items = ArrayList<ListItem>()
    this?.forEach { items.add(ListItem.ChapterItem(it)) }

    if (!isTrue(AnalyticsConfig.launchConfig?.isBookCtvRvEnabled)) {
        return ArrayList(items)
    }

    // The range comes from the list's two ends, not its minimum and maximum. For example, with
    // chapters 11 to 20, a target of 15 goes on and a target of 21 returns the plain list.
    val first = this?.firstOrNull()?.naturalSequenceNumber ?: return ArrayList(items)
    val last = this.lastOrNull()?.naturalSequenceNumber ?: return ArrayList(items)
    val target = videoStreakPostSequenceNumber ?: return ArrayList(items)

    if (target !in first..last) return ArrayList(items)

    val lockedIndex = items.findFirstLockedIndex().unboxInt()

    when {
        // The range includes items.size, which add accepts as an append position. For example,
        // with chapters [A, B, C locked], the index is 2 and the streak lands before C. The next
        // case runs only when this index is outside the range.
        lockedIndex in 0..items.size -> {
            items.add(
                lockedIndex,
                ListItem.StreakItem(
                    ChapterListingRvStreaks(
                        episodes,
                        videos,
                        videoStreakPostSequenceNumber
                    )
                )
            )
        }
        // If the last unlocked chapter is also the list's last chapter, the streak goes right
        // after the item with that chapterId. For example, a match at index 9 puts the streak at
        // index 10.
        unlockChapterDetails?.sequenceNumber.isNotNull() && unlockChapterDetails != null &&
                unlockChapterDetails.sequenceNumber == last -> {
            val insertAfter = items.indexOfFirst {
                it.toChapterModel()?.chapterId == unlockChapterDetails.chapterId
            }

            // When no chapter has that id, the list is returned without a streak.
            if (insertAfter >= 0) {
                items.add(
                    insertAfter + 1,
                    ListItem.StreakItem(
                        ChapterListingRvStreaks(
                            episodes,
                            videos,
                            videoStreakPostSequenceNumber
                        )
                    )
                )
            }
        }
    }

    return ArrayList(items)
}

/** insertCtvRvStreak in the form that callers use: ChapterListUtils.insertCtvRvStreak(chapters, ...). */
object ChapterListUtils {
    fun insertCtvRvStreak(
        chapters: List<ChapterModel>?,
        episodes: String,
        videos: String,
        videoStreakPostSequenceNumber: Int?,
        unlockChapterDetails: ChapterModelWrapper.LastUnlockedChapterDetails?,
    ) = chapters.insertCtvRvStreak(episodes, videos, videoStreakPostSequenceNumber, unlockChapterDetails)
}
