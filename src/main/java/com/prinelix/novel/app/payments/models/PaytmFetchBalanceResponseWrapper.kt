/*
 * Gson model for a balance-fetch reply, pairing the "resultInfo" status object with its "body"
 * payload.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmFetchBalanceResponseWrapper(@field:SerializedName("resultInfo") val resultInfo: PaytmProcessTransactionResponseResultInfo, @field:SerializedName("body") val paytmFetchBalanceResponseBody: PaytmFetchBalanceResponseBody)
