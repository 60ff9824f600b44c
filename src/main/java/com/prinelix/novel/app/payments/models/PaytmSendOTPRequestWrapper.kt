/*
 * Gson wrapper that pairs the token head with the mobile-number body, serialized under the "head"
 * and "body" keys.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmSendOTPRequestWrapper(
        @SerializedName("head")
        val paytmSendOTPRequestHead: PaytmSendOTPRequestHead,
        @SerializedName("body")
        val paytmSendOTPRequestBody: PaytmSendOTPRequestBody)
