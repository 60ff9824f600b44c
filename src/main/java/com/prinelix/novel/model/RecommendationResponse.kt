/*
 * Mirrors a paged recommendation payload: page links around a list of results, each result pairing
 * a type string with a section of books.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * The page links are typed Any, so Gson fills them with whatever JSON value arrives.
 */
data class RecommendationResponse(
    @SerializedName("next_url")
    val nextUrl: Any,
    @SerializedName("prev_url")
    val prevUrl: Any,
    @SerializedName("result")
    val result: List<Result>
) {
    data class Result(
        @SerializedName("data")
        val `data`: Data,
        @SerializedName("type")
        val type: String
    ) {
        data class Data(
            @SerializedName("books")
            val books: List<BookModel>,
            @SerializedName("books_count")
            val booksCount: Int,
            @SerializedName("header_text")
            val headerText: String,
            @SerializedName("icon_url")
            val iconUrl: String,
            @SerializedName("cta_text")
            val ctaText: String?
        )
    }
}
