package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The response reuses the process-transaction result info type; the balance payload is read from
 * the JSON "body" key.
 */
data class PaytmFetchBalanceResponseWrapper(@field:c_2("resultInfo") val resultInfo: PaytmProcessTransactionResponseResultInfo, @field:c_2("body") val paytmFetchBalanceResponseBody: PaytmFetchBalanceResponseBody)
