/*
 * Request body that Gson writes as phone_number and otp for OTP verification.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PlivoVerifyOtpRequestModel(
        @SerializedName("phone_number")
        var phoneNumber: String,
        @SerializedName("otp")
        var otp: String
)
