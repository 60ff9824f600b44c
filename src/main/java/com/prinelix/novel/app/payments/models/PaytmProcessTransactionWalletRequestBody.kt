package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

// Paytm wallet payment request data

data class PaytmProcessTransactionWalletRequestBody(
    @SerializedName("mid") val mid: String,
    @SerializedName("requestType") val requestType: String,
    @SerializedName("orderId") val orderId: String,
    @SerializedName("paymentMode") val paymentMode: String
)
