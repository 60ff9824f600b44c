/*
 * Gson model carrying the mobile number sent in the send-OTP request body.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmSendOTPRequestBody(
        @SerializedName("mobileNumber")
        val mobileNumber: String)
