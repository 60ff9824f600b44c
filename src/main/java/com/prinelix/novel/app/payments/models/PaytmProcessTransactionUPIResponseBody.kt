package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

// Response To UPI Type

data class PaytmProcessTransactionUPIResponseBody(
    @SerializedName("deepLinkInfo") val deepLinkInfo:
    PaytmProcessTransactionUPIResponseDeepLinkInfo,
    @SerializedName("resultInfo") val paytmProcessTransactionResponseResultInfo:
    PaytmProcessTransactionResponseResultInfo?
)
