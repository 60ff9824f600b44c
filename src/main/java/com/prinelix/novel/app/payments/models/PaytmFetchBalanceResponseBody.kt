package com.prinelix.novel.app.payments.models

import ch.c_2

/**
 * Maps the "balanceInfo" object of the fetch-balance response body.
 */
data class PaytmFetchBalanceResponseBody(
    @c_2("balanceInfo")
    val paytmFetchBalanceResponseBalanceInfo: PaytmFetchBalanceResponseBalanceInfo
)
