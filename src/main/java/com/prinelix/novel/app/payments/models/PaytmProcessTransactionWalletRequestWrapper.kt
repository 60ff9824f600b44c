/*
 * Wallet request JSON: "head" holds the transaction token, "body" holds mid, request type, order
 * ID and payment mode.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionWalletRequestWrapper(
    @SerializedName("head") val paytmProcessTransactionWalletRequestHead:
    PaytmProcessTransactionWalletRequestHead,
    @SerializedName("body") val paytmProcessTransactionWalletRequestBody:
    PaytmProcessTransactionWalletRequestBody
)
