/*
 * Gson-mapped response envelope that keeps only the JSON "body" object; Gson skips any other
 * top-level keys.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmValidateOTPResponseWrapper(
    @SerializedName("body")
    val paytmValidateOTPResponseBody: PaytmValidateOTPResponseBody
)
