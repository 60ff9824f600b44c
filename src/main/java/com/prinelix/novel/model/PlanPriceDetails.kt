package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Price breakdown kept as strings, so no numeric formatting happens here.
 */
data class PlanPriceDetails(
    @JsonKeyName("value")
    val value: String,
    @JsonKeyName("duration")
    val duration: String,
    @JsonKeyName("type")
    val type: String,
) : Serializable
