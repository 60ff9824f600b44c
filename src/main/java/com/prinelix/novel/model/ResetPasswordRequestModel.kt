/*
 * Request body in which Gson maps the password, confirm_password and token keys, and each field
 * defaults to null.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequestModel(
    @SerializedName("password") val password: String? = null,
    @SerializedName("confirm_password") val confirmPassword: String? = null,
    @SerializedName("token") val token: String? = null
)
