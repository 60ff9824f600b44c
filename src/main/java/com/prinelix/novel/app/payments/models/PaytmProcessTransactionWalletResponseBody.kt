package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Unlike the UPI body, resultInfo here is non-null and required.
 */
data class PaytmProcessTransactionWalletResponseBody(
    @JsonKeyName("resultInfo") val resultInfo:
    PaytmProcessTransactionResponseResultInfo
)
