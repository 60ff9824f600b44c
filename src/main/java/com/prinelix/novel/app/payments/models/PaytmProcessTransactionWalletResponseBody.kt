/*
 * Maps only the "resultInfo" object of a wallet response body, typed non-nullable.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionWalletResponseBody(
    @SerializedName("resultInfo") val resultInfo:
    PaytmProcessTransactionResponseResultInfo
)
