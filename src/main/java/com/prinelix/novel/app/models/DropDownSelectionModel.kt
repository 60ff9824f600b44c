/*
 * Pairs a reason string with an id for one dropdown choice, mapped from JSON.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class DropDownSelectionModel(
    @SerializedName("reason")
    val reason: String? = "",
    @SerializedName("id")
    val id: String?
)
