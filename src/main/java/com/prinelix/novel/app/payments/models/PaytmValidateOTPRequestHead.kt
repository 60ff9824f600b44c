/*
 * Gson model carrying the transaction token sent in the validate-OTP request head.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmValidateOTPRequestHead(
        @SerializedName("txnToken")
        val txnToken: String)
