package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Status and message are non-null; a missing key still yields null at runtime.
 */
data class PaytmProcessTransactionResponseResultInfo(
    @c_2(value = "resultStatus")
    val resultStatus: String,
    @c_2(value = "resultMsg")
    val resultMessage: String,
)
