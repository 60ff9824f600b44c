package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The balance value arrives as a string alongside its currency, not as a number.
 */
data class PaytmFetchBalanceResponseBalanceInfo(
    @c_2("currency")
    val currency: String,
    @c_2("value")
    val value: String,
)
