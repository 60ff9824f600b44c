/*
 * Carries a book's rating and activity counts. avg_rating is read as a Double, while total_plays
 * and comment_count are whole-number Ints.
 */
package com.prinelix.novel.app.payments.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class Stats(
    @SerializedName("avg_rating")
    val avgRating: Double,
    @SerializedName("total_plays")
    val totalPlays: Int,
    @SerializedName("comment_count")
    val commentCount: Int
)
