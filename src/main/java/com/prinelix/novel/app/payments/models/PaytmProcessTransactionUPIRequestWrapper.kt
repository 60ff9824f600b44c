package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys, not the property names, give the JSON fields head and body.
 */
data class PaytmProcessTransactionUPIRequestWrapper(
    @SerializedName("head")
    val head: PaytmProcessTransactionUPIRequestHead,
    @SerializedName("body")
    val bodyUPI: PaytmProcessTransactionUPIRequestBody
)
