package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Reset response; status defaults to 0 when absent.
 */
data class ResetPasswordResponseModel(
    @JsonKeyName("status") var status: Int = 0,
    @JsonKeyName("email") val email: String? = null,
    @JsonKeyName("password") var password: String? = null,
    @JsonKeyName("message") val message: String? = null
)
