/*
 * Gson-mapped request envelope that pairs the OTP head and body under the JSON keys "head" and
 * "body".
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmValidateOTPRequestWrapper(
    @SerializedName("head")
    val paytmValidateOTPRequestHead: PaytmValidateOTPRequestHead,

    @SerializedName("body")
    val paytmValidateOTPRequestBody: PaytmValidateOTPRequestBody
)
