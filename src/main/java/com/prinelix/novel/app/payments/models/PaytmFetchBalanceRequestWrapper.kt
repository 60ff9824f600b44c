package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serialized as a "head" and "body" pair; both parts are required, non-null.
 */
data class PaytmFetchBalanceRequestWrapper(
    @c_2("head")
    val paytmFetchBalanceRequestHead: PaytmFetchBalanceRequestHead,
    @c_2("body")
    val paytmFetchBalanceRequestBody: PaytmFetchBalanceRequestBody,
)
