package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Response envelope: result is a list of FullScreenPromoModel, so promos nest two lists deep under
 * status and message.
 */
@StabilityInferred(parameters = 0)
data class FullScreenPromoModelWrapper(
    @JsonFieldName("status")
    val status: Int,
    @JsonFieldName("message")
    val message: String,
    @JsonFieldName("result")
    val result: List<FullScreenPromoModel>,
)
