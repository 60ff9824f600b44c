package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The c_2 keys, not the property names, give the JSON fields head and body.
 */
data class PaytmProcessTransactionUPIRequestWrapper(
    @c_2("head")
    val head: PaytmProcessTransactionUPIRequestHead,
    @c_2("body")
    val bodyUPI: PaytmProcessTransactionUPIRequestBody
)
