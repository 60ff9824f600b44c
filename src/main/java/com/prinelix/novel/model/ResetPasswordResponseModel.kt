/*
 * Reply to a password reset. Status defaults to 0, and status and password are var, so callers can
 * change them after parsing.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponseModel(
    @SerializedName("status") var status: Int = 0,
    @SerializedName("email") val email: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("message") val message: String? = null
)
