package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are non-null, including the nested stats object.
 */
data class RecommendationBookModel(
    @c_2("book_id")
    val bookId: String,
    @c_2("book_title")
    val bookTitle: String,
    @c_2("image_url")
    val imageUrl: String,
    @c_2("stats")
    val stats: Stats
)
