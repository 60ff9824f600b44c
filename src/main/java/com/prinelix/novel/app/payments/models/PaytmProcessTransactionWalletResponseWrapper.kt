package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Outer envelope; the wallet response payload sits under the "body" key.
 */
data class PaytmProcessTransactionWalletResponseWrapper(
    @JsonKeyName("body")
    val paytmProcessTransactionWalletResponseBody: PaytmProcessTransactionWalletResponseBody
)
