package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Body half of the fetch-balance request; paymentMode is sent as a plain string.
 */
data class PaytmFetchBalanceRequestBody(
    @c_2("paymentMode")
    val paymentMode: String
)
