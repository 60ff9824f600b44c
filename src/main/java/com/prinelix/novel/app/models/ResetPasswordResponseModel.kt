/*
 * Gson-mapped reply to a password reset, carrying a numeric status, the email, a password and a
 * message.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponseModel(
    @field:SerializedName("status") var status: Int = 0,
    @field:SerializedName("email") val email: String? = null,
    @field:SerializedName("password") var password: String? = null,
    @field:SerializedName("message") val message: String? = null,
)
