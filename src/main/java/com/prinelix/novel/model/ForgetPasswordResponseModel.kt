/*
 * Gson maps a status number and an optional message, which default to 0 and null.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class ForgetPasswordResponseModel(
    @field:SerializedName("status") val status: Int = 0,
    @field:SerializedName("message") val message: String? = null,
)
