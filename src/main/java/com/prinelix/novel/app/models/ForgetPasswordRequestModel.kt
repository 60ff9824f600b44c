/*
 * Request body with an optional email, sent under key "email".
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ForgetPasswordRequestModel(
    @field:SerializedName("email")
    val email: String? = null
)
