package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

// Paytm wallet payment request data

data class PaytmProcessTransactionWalletRequestBody(
    @JsonKeyName("mid") val mid: String,
    @JsonKeyName("requestType") val requestType: String,
    @JsonKeyName("orderId") val orderId: String,
    @JsonKeyName("paymentMode") val paymentMode: String
)
