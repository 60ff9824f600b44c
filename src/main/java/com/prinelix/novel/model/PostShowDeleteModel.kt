package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * isDisabled and showId go out as "is_disabled" and "show_id" in the request body.
 */
data class PostShowDeleteModel(@c_2("is_disabled") val isDisabled: Boolean, @c_2("show_id") val showId: String)
