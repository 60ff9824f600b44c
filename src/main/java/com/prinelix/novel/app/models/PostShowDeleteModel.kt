/*
 * Gson payload pairing a show's id with an is_disabled flag.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PostShowDeleteModel(
    @SerializedName("is_disabled")
    val isDisabled: Boolean,
    @SerializedName("show_id")
    val showId: String,
)
