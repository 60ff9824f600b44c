/*
 * Maps the body's resultInfo field, which is nullable, so callers must null-check it.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionUPICollectResponseBody(
    @SerializedName("resultInfo")
    val paytmProcessTransactionResponseResultInfo: PaytmProcessTransactionResponseResultInfo?
)
