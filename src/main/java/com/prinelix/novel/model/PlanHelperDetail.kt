/*
 * Holds one plan helper text value and its is_striked flag, read by Gson.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class PlanHelperDetail(
    @SerializedName("value")
    val value: String,
    @SerializedName("is_striked")
    val isStriked: Boolean,
) : java.io.Serializable
