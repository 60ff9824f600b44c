package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serialized as {"head": ..., "body": ...}; property names differ from keys.
 */
data class PaytmSendOTPRequestWrapper(
        @c_2("head")
        val paytmSendOTPRequestHead: PaytmSendOTPRequestHead,
        @c_2("body")
        val paytmSendOTPRequestBody: PaytmSendOTPRequestBody)
