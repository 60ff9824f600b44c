package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The price breakdown of a plan. The value, duration and type fields are all kept as plain
 * strings.
 */
data class PlanPriceDetails(
    @JsonFieldName("value") val value: String,
    @JsonFieldName("duration") val duration: String,
    @JsonFieldName("type") val type: String
)
