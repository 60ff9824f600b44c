package com.prinelix.novel.app.payments.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is non-null, so a payload missing book_id, book_title, image_url or stats fails to
 * map.
 */
@StabilityInferred(parameters = 1)
data class RecommendationBookModel(
    @JsonFieldName("book_id")
    val bookId: String,
    @JsonFieldName("book_title")
    val bookTitle: String,
    @JsonFieldName("image_url")
    val imageUrl: String,
    @JsonFieldName("stats")
    val stats: Stats
)
