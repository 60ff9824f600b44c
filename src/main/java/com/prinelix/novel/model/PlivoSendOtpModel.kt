/*
 * Holds the reply to an OTP send request: a status code and an optional auth token.
 */
package com.prinelix.novel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PlivoSendOtpModel(
    @SerializedName("status")
    var status: Int,
    @SerializedName("auth_token")
    var authToken: String?,
)
