package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The token is nullable here, unlike the collect request head.
 */
data class PaytmProcessTransactionUPIRequestHead(
    @c_2("txnToken")
    val txnToken: String?
)
