/*
 * Holds one recommended book as Gson reads it from JSON. Each field maps from its snake_case key,
 * and the book's id, title and image URL are paired with a nested Stats object.
 */
package com.prinelix.novel.app.payments.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class RecommendationBookModel(
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("book_title")
    val bookTitle: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("stats")
    val stats: Stats
)
