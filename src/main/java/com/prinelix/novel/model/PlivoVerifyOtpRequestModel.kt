package com.prinelix.novel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Both fields are non-null, so a request always carries phoneNumber and otp.
 */
@Keep
data class PlivoVerifyOtpRequestModel(
    @JsonKeyName("phone_number")
    var phoneNumber : String,
    @JsonKeyName("otp")
    var otp : String
)
