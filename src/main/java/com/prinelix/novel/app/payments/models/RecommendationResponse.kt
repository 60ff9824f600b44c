package com.prinelix.novel.app.payments.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both page links are typed Any, so callers must check their runtime type before using them.
 */
@StabilityInferred(parameters = 0)
data class RecommendationResponse(
    @JsonFieldName("next_url")
    val nextUrl: Any,
    @JsonFieldName("prev_url")
    val prevUrl: Any,
    @JsonFieldName("result")
    val result: List<Result>
)
