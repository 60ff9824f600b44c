/*
 * Top-level card transaction response as Gson reads it. Only the body key is mapped; other keys
 * are ignored.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionCardResponseWrapper(
    @SerializedName("body") val paytmProcessTransactionCardResponseBody: PaytmProcessTransactionCardResponseBody
)
