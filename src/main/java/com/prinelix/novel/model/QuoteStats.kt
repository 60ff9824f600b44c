package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Like count is Long while share count is Int, so they overflow at different sizes.
 */
data class QuoteStats(
    @JsonKeyName("like_count") var likesCount: Long,
    @JsonKeyName("share_count") var shareCount: Int
)
