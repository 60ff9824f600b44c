/*
 * Builds the OTP verification request body, pairing a phone number with its OTP, both required
 * non-null strings.
 */
package com.prinelix.novel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlivoVerifyOtpRequestModel(
    @SerializedName("phone_number")
    var phoneNumber : String,
    @SerializedName("otp")
    var otp : String
)
