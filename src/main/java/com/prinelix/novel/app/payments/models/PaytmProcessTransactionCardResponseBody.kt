/*
 * Reads the result info and the bank form from a card transaction response body.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

/**
 * These fields are declared non-null, but Gson can still leave them null when the JSON lacks them.
 */
data class PaytmProcessTransactionCardResponseBody(
    @SerializedName("resultInfo") val resultInfo: PaytmProcessTransactionResponseResultInfo,
    @SerializedName("bankForm") val paytmProcessTransactionCardResponseBankForm: PaytmProcessTransactionCardResponseBankForm
)
