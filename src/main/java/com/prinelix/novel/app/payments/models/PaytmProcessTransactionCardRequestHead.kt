/*
 * Carries the transaction token that is sent in the request head.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionCardRequestHead(
    @SerializedName("txnToken") val txnToken: String
)
