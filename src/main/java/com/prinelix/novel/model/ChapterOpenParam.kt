/*
 * Carries everything needed to open one chapter of a book as a single immutable value, with the
 * optional unlock, timer and paywall details left nullable.
 */
package com.prinelix.novel.model

data class ChapterOpenParam(
    val bookId: String,
    val count: Int,
    val naturalSequenceNo: Int,
    val chapterId: String,
    val isForce: Boolean,
    val epochForUnlock: Long?,
    val isFreeTomorrow: Boolean?,
    val source: String?,
    val showTimer: Boolean?,
    val paywallScreenName: String?,
    val sourceScreenName: String?,
    val isFromContextualRv: Boolean,
    val autoUnlockChapterCount: Int?,
    val freemiumPayWallScreen: Boolean?,
)
