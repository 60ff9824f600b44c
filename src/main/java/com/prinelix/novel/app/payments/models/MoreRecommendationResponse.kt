package com.prinelix.novel.app.payments.models

import com.prinelix.novel.app.models.BookModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both paging URLs are typed Any, so callers must check the type before using them.
 */
data class MoreRecommendationResponse(
    @c_2("next_url")
    val nextUrl: Any,
    @c_2("prev_url")
    val prevUrl: Any,
    @c_2("result")
    val result: List<BookModel>
)
