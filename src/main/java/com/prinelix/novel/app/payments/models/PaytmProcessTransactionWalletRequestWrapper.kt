package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Serialized request splits into "head" carrying the token and "body" carrying order details.
 */
data class PaytmProcessTransactionWalletRequestWrapper(
    @JsonKeyName("head") val paytmProcessTransactionWalletRequestHead:
    PaytmProcessTransactionWalletRequestHead,
    @JsonKeyName("body") val paytmProcessTransactionWalletRequestBody:
    PaytmProcessTransactionWalletRequestBody
)
