/*
 * Models one page of recommendations as a list of Result entries. The next and prev URLs are typed
 * as Any, so their JSON type is not fixed.
 */
package com.prinelix.novel.app.payments.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class RecommendationResponse(
    @SerializedName("next_url")
    val nextUrl: Any,
    @SerializedName("prev_url")
    val prevUrl: Any,
    @SerializedName("result")
    val result: List<Result>
)
