package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Likes are a Long but shares an Int, so only like counts tolerate values above Int range.
 */
data class QuoteStats(
        @JsonFieldName("like_count")
        var likesCount: Long,
        @JsonFieldName("share_count")
        var shareCount: Int

)
