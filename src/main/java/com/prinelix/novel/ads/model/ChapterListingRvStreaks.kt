/*
 * Immutable holder for nullable episode and video strings and the last unlocked chapter index.
 */
package com.prinelix.novel.ads.model

data class ChapterListingRvStreaks(
    val episodes: String?,
    val videos: String?,
    val lastUnlockChapterIndex: Int?,
)
