package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Head half of the fetch-balance request, carrying the transaction token string.
 */
data class PaytmFetchBalanceRequestHead(
    @c_2("txnToken")
    val txnToken: String
)
