package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * All four fields are non-null and serialized under their c_2 keys.
 */
data class PaytmProcessTransactionUPIRequestBody(
    @c_2("mid")
    val mid: String,
    @c_2("requestType")
    val requestType: String,
    @c_2("orderId")
    val orderId: String,
    @c_2("paymentMode")
    val paymentMode: String
)
