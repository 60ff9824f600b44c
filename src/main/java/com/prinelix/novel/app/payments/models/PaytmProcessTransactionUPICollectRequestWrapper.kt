package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

/**
 * Property names are free to change; the SerializedName keys fix the JSON field names head and body.
 */
data class PaytmProcessTransactionUPICollectRequestWrapper (
    @SerializedName("head")
    val paytmProcessTransactionUPICollectRequestHead: PaytmProcessTransactionUPICollectRequestHead,
    @SerializedName("body")
    val paytmProcessTransactionUPICollectRequestBody : PaytmProcessTransactionUPICollectRequestBody
)
