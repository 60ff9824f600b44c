package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The OTP travels as a string under the "otp" key.
 */
data class PaytmValidateOTPRequestBody(
        @c_2("otp")
        val otp: String)
