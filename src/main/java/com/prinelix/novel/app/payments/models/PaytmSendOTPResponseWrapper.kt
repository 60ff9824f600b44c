/*
 * Gson wrapper exposing the send-OTP response body, which is read from the "body" key.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmSendOTPResponseWrapper(
        @SerializedName("body")
        val paytmSendOTPResponseBody: PaytmSendOTPResponseBody)
