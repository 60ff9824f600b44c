/*
 * Gson-mapped quote counters, holding likes as a Long and shares as an Int.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class QuoteStats(
    @SerializedName("like_count") var likesCount: Long,
    @SerializedName("share_count") var shareCount: Int
)
