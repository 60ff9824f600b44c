package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Reason defaults to an empty string only when omitted; id has no default and may be null.
 */
data class DropDownSelectionModel(
    @JsonFieldName("reason")
    val reason: String? = "",
    @JsonFieldName("id")
    val id: String?
)
