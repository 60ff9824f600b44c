/*
 * Pairs the head and body into one card transaction request, which Gson writes as a JSON object
 * keyed head and body.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionCardRequestWrapper(
    @SerializedName("head") val paytmProcessTransactionCardRequestHead: PaytmProcessTransactionCardRequestHead,
    @SerializedName("body") val paytmProcessTransactionCardRequestBody: PaytmProcessTransactionCardRequestBody
)
