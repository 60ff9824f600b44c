package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serializes to a JSON object with "head" and "body" keys, matching the Kotlin property order.
 */
data class PaytmProcessTransactionNetBankingRequestWrapper(@field:c_2("head") val paytmProcessTransactionNetBankingRequestHead: PaytmProcessTransactionNetBankingRequestHead, @field:c_2("body") val paytmProcessTransactionNetBankingRequestBody: PaytmProcessTransactionNetBankingRequestBody)
