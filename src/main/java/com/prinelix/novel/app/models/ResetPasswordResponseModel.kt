package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field has a default, so a reply missing any key still parses; status reads 0 when absent.
 */
data class ResetPasswordResponseModel(
    @field:JsonFieldName("status") var status: Int = 0,
    @field:JsonFieldName("email") val email: String? = null,
    @field:JsonFieldName("password") var password: String? = null,
    @field:JsonFieldName("message") val message: String? = null,
)
