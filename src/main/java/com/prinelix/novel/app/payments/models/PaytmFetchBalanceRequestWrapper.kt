/*
 * Complete Paytm fetch-balance request, which Gson writes as a JSON object with head and body
 * keys.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmFetchBalanceRequestWrapper(
    @SerializedName("head")
    val paytmFetchBalanceRequestHead: PaytmFetchBalanceRequestHead,
    @SerializedName("body")
    val paytmFetchBalanceRequestBody: PaytmFetchBalanceRequestBody,
)
