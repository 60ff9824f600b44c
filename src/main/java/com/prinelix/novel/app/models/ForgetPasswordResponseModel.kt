/*
 * Response with an integer status defaulting to 0 and an optional message.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ForgetPasswordResponseModel(
    @field:SerializedName("status")
    val status: Int = 0,
    @field:SerializedName("message")
    val message: String? = null
)
