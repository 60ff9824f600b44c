/*
 * Top-level wallet response; Gson reads its "body" key, which carries the result info.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionWalletResponseWrapper(
    @SerializedName("body")
    val paytmProcessTransactionWalletResponseBody: PaytmProcessTransactionWalletResponseBody
)
