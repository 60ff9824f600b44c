/*
 * Request body that sets the disabled flag on a show by its id.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class PostShowDeleteModel(@SerializedName("is_disabled") val isDisabled: Boolean, @SerializedName("show_id") val showId: String)
