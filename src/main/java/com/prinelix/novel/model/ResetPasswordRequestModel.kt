package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Reset request body; all fields default to null.
 */
data class ResetPasswordRequestModel(
    @JsonKeyName("password") val password: String? = null,
    @JsonKeyName("confirm_password") val confirmPassword: String? = null,
    @JsonKeyName("token") val token: String? = null
)
