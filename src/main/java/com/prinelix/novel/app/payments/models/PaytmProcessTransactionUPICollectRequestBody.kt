/*
 * Request payload for processing a UPI collect transaction, serialized by Gson with JSON keys
 * matching the property names.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

/**
 * All six fields are non-null strings, so each must be supplied when building the request.
 */
data class PaytmProcessTransactionUPICollectRequestBody(
    @SerializedName(value = "mid")
    val mid: String,
    @SerializedName(value = "requestType")
    val requestType: String,
    @SerializedName(value = "orderId")
    val orderId: String,
    @SerializedName(value = "paymentMode")
    val paymentMode: String,
    @SerializedName(value = "channelCode")
    val channelCode: String,
    @SerializedName(value = "payerAccount")
    val payerAccount: String,
)
