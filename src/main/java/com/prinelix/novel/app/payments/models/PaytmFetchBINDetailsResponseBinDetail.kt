/*
 * Gson fills these from the response's binDetail object: the BIN, the payment mode, and the
 * channel name and code.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmFetchBINDetailsResponseBinDetail(
    @SerializedName("bin") val bin: String,
    @SerializedName("paymentMode") val paymentMode: String,
    @SerializedName("channelName") val channelName: String,
    @SerializedName("channelCode") val channelCode: String
)
