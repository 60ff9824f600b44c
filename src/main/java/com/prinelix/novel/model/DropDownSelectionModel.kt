/*
 * Gson-mapped pair of an id and a reason text; reason defaults to empty.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class DropDownSelectionModel(
    @SerializedName("reason")
    val reason: String? = "",

    @SerializedName("id")
    val id: String?
)
