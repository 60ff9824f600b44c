/*
 * Streak retry state: counters and flags, all with defaults.
 */
package com.prinelix.novel.ads.model

data class TryAgainRvStreak(
        var count: Int? = null,
        val totalVideos: Int = 0,
        val watchCounter: Int = 0,
        val totalRewardedChapters: Int = 0,
        val isSpender: Boolean = false,
        val cancelStreak: Boolean = false,
        val naturalSequenceNo: Int? = null,
)
