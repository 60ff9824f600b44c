package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only "resultInfo" is mapped; other body fields are dropped on parse.
 */
data class PaytmSendOTPResponseBody(
        @c_2("resultInfo")
        val resultInfo: PaytmProcessTransactionResponseResultInfo)
