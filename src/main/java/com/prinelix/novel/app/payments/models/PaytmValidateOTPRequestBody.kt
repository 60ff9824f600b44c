/*
 * Gson model carrying the one-time password sent in the validate-OTP request body.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmValidateOTPRequestBody(
        @SerializedName("otp")
        val otp: String)
