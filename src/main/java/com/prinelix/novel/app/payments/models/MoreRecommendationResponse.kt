/*
 * Gson model for one page of recommended books. The next and previous URLs are typed Any, so any
 * JSON value is kept as it arrives.
 */
package com.prinelix.novel.app.payments.models

import com.prinelix.novel.app.models.BookModel
import com.google.gson.annotations.SerializedName

data class MoreRecommendationResponse(
    @SerializedName("next_url")
    val nextUrl: Any,
    @SerializedName("prev_url")
    val prevUrl: Any,
    @SerializedName("result")
    val result: List<BookModel>
)
