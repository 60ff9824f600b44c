/*
 * Gson model for a response's result info: a status string and a message read from the "resultMsg"
 * key.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionResponseResultInfo(
    @SerializedName(value = "resultStatus")
    val resultStatus: String,
    @SerializedName(value = "resultMsg")
    val resultMessage: String,
)
