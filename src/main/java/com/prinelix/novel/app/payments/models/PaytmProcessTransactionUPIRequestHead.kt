/*
 * Head holding a nullable txnToken, unlike the collect request's required token.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionUPIRequestHead(
    @SerializedName("txnToken")
    val txnToken: String?
)
