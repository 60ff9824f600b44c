package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

/**
 * All four fields are non-null and serialized under their SerializedName keys.
 */
data class PaytmProcessTransactionUPIRequestBody(
    @SerializedName("mid")
    val mid: String,
    @SerializedName("requestType")
    val requestType: String,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("paymentMode")
    val paymentMode: String
)
