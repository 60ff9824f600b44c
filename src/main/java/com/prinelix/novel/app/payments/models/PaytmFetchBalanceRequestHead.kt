/*
 * Head of a Paytm fetch-balance request, holding the transaction token string.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmFetchBalanceRequestHead(
    @SerializedName("txnToken")
    val txnToken: String
)
