package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is a non-null String, so each must be supplied; property names differ from nothing,
 * the JSON keys match them exactly.
 */
data class PaytmProcessTransactionNetBankingRequestBody(@field:c_2("mid") val mid: String, @field:c_2("requestType") val requestType: String, @field:c_2("orderId") val orderId: String, @field:c_2("paymentMode") val paymentMode: String,
                                                        @field:c_2("channelCode") val channelCode: String)
