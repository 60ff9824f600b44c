/*
 * Top-level promo response: a status code and message, plus a result list in which each element
 * carries its own entity list.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class FullScreenPromoModelWrapper(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("result")
    val result: List<FullScreenPromoModel>,
)
