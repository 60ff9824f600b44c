/*
 * Body of the Paytm fetch-balance response, which wraps only the balanceInfo object.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmFetchBalanceResponseBody(
    @SerializedName("balanceInfo")
    val paytmFetchBalanceResponseBalanceInfo: PaytmFetchBalanceResponseBalanceInfo
)
