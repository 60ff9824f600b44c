/*
 * Describes one recommended book by id, title and image URL, plus a nested Stats object read from
 * JSON.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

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
