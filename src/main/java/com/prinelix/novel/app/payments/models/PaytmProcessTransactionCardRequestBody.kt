/*
 * Holds the body fields of a card transaction request. Gson writes each field under the JSON key
 * named in its annotation.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionCardRequestBody(
    @SerializedName("mid") val mid: String,
    @SerializedName("requestType") val requestType: String,
    @SerializedName("orderId") val orderId: String,
    @SerializedName("paymentMode") val paymentMode: String,
    @SerializedName("cardInfo") val cardInfo: String
)
