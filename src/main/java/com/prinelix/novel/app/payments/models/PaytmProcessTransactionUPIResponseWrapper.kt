package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Outer envelope; the UPI response payload sits under the "body" key.
 */
data class PaytmProcessTransactionUPIResponseWrapper(
    @JsonKeyName("body") val paytmProcessTransactionUPIResponseBody:
    PaytmProcessTransactionUPIResponseBody
)
