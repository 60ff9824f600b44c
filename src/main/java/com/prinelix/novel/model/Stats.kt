package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * Statistics data class for story metrics.
 */
data class Stats(
    @SerializedName("avg_rating")
    val avgRating: Double,
    @SerializedName("total_plays")
    val totalPlays: Int,
    @SerializedName("comment_count")
    val commentCount: Int,
)
