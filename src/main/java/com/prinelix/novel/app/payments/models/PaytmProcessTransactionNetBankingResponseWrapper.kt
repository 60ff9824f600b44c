/*
 * Unwraps the top-level "body" key of a net-banking process-transaction response into its body
 * model for Gson.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionNetBankingResponseWrapper(
    @SerializedName(value = "body")
    val paytmProcessTransactionNetBankingResponseBody: PaytmProcessTransactionNetBankingResponseBody,
)
