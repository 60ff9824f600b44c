/*
 * Holds one helper text line for a plan, read by Gson from the keys value and is_striked.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PlanHelperDetail(
    @SerializedName("value") val value: String,
    @SerializedName("is_striked") val isStriked: Boolean
)
