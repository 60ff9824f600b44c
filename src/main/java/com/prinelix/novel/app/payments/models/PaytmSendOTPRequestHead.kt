/*
 * Gson model carrying the transaction token sent in the send-OTP request head.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmSendOTPRequestHead(
        @SerializedName("txnToken")
        val txnToken: String)
