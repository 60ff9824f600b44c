/*
 * Holds price details for a plan, read by Gson from the keys value, duration and type, each kept
 * as a string.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PlanPriceDetails(
    @SerializedName("value") val value: String,
    @SerializedName("duration") val duration: String,
    @SerializedName("type") val type: String
)
