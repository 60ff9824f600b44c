/*
 * Gson model holding the result info parsed from the send-OTP response body.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmSendOTPResponseBody(
        @SerializedName("resultInfo")
        val resultInfo: PaytmProcessTransactionResponseResultInfo)
