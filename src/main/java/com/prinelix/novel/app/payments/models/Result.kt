package com.prinelix.novel.app.payments.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The data payload's shape is not tied to type by anything in this class.
 */
@StabilityInferred(parameters = 0)
data class Result(
    @JsonFieldName("data")
    val data: Data,
    @JsonFieldName("type")
    val type: String
)
