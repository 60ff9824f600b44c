/*
 * Unwraps the "body" key of a UPI transaction response for Gson.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionUPIResponseWrapper(
    @SerializedName("body") val paytmProcessTransactionUPIResponseBody:
    PaytmProcessTransactionUPIResponseBody
)
