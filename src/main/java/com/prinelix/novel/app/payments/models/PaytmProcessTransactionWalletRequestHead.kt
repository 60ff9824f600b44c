package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Transaction token sent in the request head, separate from body fields.
 */
data class PaytmProcessTransactionWalletRequestHead(
    @JsonKeyName("txnToken") val txnToken: String
)
