package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Keys must match the wire names exactly; renaming a property is fine, changing an annotation
 * value breaks the request.
 */
data class PaytmProcessTransactionUPICollectRequestBody(
    @c_2(value = "mid")
    val mid: String,
    @c_2(value = "requestType")
    val requestType: String,
    @c_2(value = "orderId")
    val orderId: String,
    @c_2(value = "paymentMode")
    val paymentMode: String,
    @c_2(value = "channelCode")
    val channelCode: String,
    @c_2(value = "payerAccount")
    val payerAccount: String,
)
