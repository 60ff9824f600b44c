package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The two URLs are typed Any, so callers must check their runtime type before use.
 */
data class RecommendationResponse(
    @c_2("next_url")
    val nextUrl: Any,
    @c_2("prev_url")
    val prevUrl: Any,
    @c_2("result")
    val result: List<Result>
) {
    data class Result(
        @c_2("data")
        val `data`: Data,
        @c_2("type")
        val type: String
    ) {
        /**
         * Inside Result this name means this nested class, not the package-level Data; only
         * ctaText may be null.
         */
        data class Data(
            @c_2("books")
            val books: List<BookModel>,
            @c_2("books_count")
            val booksCount: Int,
            @c_2("header_text")
            val headerText: String,
            @c_2("icon_url")
            val iconUrl: String,
            @c_2("cta_text")
            val ctaText: String?
        )
    }
}
