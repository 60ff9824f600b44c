package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * One helper-text entry; isStriked marks text shown with strikethrough.
 */
data class PlanHelperDetail(
    @JsonKeyName("value")
    val value: String,
    @JsonKeyName("is_striked")
    val isStriked: Boolean,
) : java.io.Serializable
