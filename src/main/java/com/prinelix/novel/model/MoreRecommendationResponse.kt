/*
 * Maps one page of recommended books, with the next and previous links typed as Any.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class MoreRecommendationResponse(
    @SerializedName("next_url")
    val nextUrl: Any,
    @SerializedName("prev_url")
    val prevUrl: Any,
    @SerializedName("result")
    val result: List<BookModel>
)
