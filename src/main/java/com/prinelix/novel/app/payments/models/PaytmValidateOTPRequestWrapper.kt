package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Serialized as a JSON object with "head" and "body" keys; property names differ from keys.
 */
data class PaytmValidateOTPRequestWrapper(
    @JsonKeyName("head")
    val paytmValidateOTPRequestHead: PaytmValidateOTPRequestHead,

    @JsonKeyName("body")
    val paytmValidateOTPRequestBody: PaytmValidateOTPRequestBody
)
