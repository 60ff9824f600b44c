package com.prinelix.novel.model

import ch.JsonKeyName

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
)
