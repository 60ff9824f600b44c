/*
 * Balance entry of the fetch-balance response, where both currency and value arrive as strings.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmFetchBalanceResponseBalanceInfo(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("value")
    val value: String,
)
