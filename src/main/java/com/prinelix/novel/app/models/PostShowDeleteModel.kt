package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * is_disabled is posted together with show_id to change a show's disabled state.
 */
data class PostShowDeleteModel(
    @JsonFieldName("is_disabled")
    val isDisabled: Boolean,
    @JsonFieldName("show_id")
    val showId: String,
)
