/*
 * Holds a password, its confirmation and a token, each defaulting to null. By default Gson leaves
 * out fields that are null when it serializes.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class ResetPasswordRequestModel(
        @field:SerializedName("password")
        val password: String? = null,
        @field:SerializedName("confirm_password")
        val confirmPassword: String? = null,
        @field:SerializedName("token")
        val token: String? = null
)
