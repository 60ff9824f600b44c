package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Only the "body" key is mapped; any other top-level response keys are not read.
 */
data class PaytmValidateOTPResponseWrapper(
    @JsonKeyName("body")
    val paytmValidateOTPResponseBody: PaytmValidateOTPResponseBody
)
