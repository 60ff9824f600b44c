/*
 * Pairs a type string with a Data value for one entry of RecommendationResponse.result.
 */
package com.prinelix.novel.app.payments.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class Result(
    @SerializedName("data")
    val data: Data,
    @SerializedName("type")
    val type: String
)
