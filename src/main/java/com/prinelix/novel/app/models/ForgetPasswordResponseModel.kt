package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Without arguments, status is 0 and message is null.
 */
data class ForgetPasswordResponseModel(
    @field:c_2("status")
    val status: Int = 0,
    @field:c_2("message")
    val message: String? = null
)
