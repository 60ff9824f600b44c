package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Property names are free to change; the c_2 keys fix the JSON field names head and body.
 */
data class PaytmProcessTransactionUPICollectRequestWrapper (
    @c_2("head")
    val paytmProcessTransactionUPICollectRequestHead: PaytmProcessTransactionUPICollectRequestHead,
    @c_2("body")
    val paytmProcessTransactionUPICollectRequestBody : PaytmProcessTransactionUPICollectRequestBody
)
