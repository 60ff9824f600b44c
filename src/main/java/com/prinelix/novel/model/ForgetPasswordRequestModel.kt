package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * email defaults to null, so an empty instance serializes without an email value.
 */
data class ForgetPasswordRequestModel(
    @field:JsonKeyName("email") val email: String? = null,
)
