package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The page links are typed as Any, so callers must check the type before use.
 */
data class MoreRecommendationResponse(
    @JsonKeyName("next_url")
    val nextUrl: Any,
    @JsonKeyName("prev_url")
    val prevUrl: Any,
    @JsonKeyName("result")
    val result: List<BookModel>
)
