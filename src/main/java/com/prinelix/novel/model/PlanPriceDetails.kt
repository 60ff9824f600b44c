/*
 * Holds a plan's price details as three Gson-mapped strings: value, duration and type.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlanPriceDetails(
    @SerializedName("value")
    val value: String,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("type")
    val type: String,
) : Serializable
