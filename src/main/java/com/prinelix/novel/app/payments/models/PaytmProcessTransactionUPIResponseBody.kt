package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

// Response To UPI Type

data class PaytmProcessTransactionUPIResponseBody(
    @JsonKeyName("deepLinkInfo") val deepLinkInfo:
    PaytmProcessTransactionUPIResponseDeepLinkInfo,
    @JsonKeyName("resultInfo") val paytmProcessTransactionResponseResultInfo:
    PaytmProcessTransactionResponseResultInfo?
)
