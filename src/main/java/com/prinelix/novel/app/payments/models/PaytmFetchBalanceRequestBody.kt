/*
 * Body of a Paytm fetch-balance request, carrying just the paymentMode string.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmFetchBalanceRequestBody(
    @SerializedName("paymentMode")
    val paymentMode: String
)
