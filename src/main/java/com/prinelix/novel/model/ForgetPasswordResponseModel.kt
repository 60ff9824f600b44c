package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * status defaults to 0 and message to null when the response omits them.
 */
data class ForgetPasswordResponseModel(
    @field:JsonKeyName("status") val status: Int = 0,
    @field:JsonKeyName("message") val message: String? = null,
)
