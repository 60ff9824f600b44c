/*
 * Gson body of a net-banking process-transaction request, where each property is written under the
 * JSON key named in its annotation.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionNetBankingRequestBody(@field:SerializedName("mid") val mid: String, @field:SerializedName("requestType") val requestType: String, @field:SerializedName("orderId") val orderId: String, @field:SerializedName("paymentMode") val paymentMode: String,
                                                        @field:SerializedName("channelCode") val channelCode: String)
