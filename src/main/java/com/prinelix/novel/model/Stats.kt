package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Statistics data class for story metrics.
 */
data class Stats(
    @c_2("avg_rating")
    val avgRating: Double,
    @c_2("total_plays")
    val totalPlays: Int,
    @c_2("comment_count")
    val commentCount: Int,
)
