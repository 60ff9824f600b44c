package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Maps the "balanceInfo" object of the fetch-balance response body.
 */
data class PaytmFetchBalanceResponseBody(
    @c_2("balanceInfo")
    val paytmFetchBalanceResponseBalanceInfo: PaytmFetchBalanceResponseBalanceInfo
)
