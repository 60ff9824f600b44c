package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * resultInfo is nullable, so callers must handle a response without it.
 */
data class PaytmProcessTransactionUPICollectResponseBody(
    @c_2("resultInfo")
    val paytmProcessTransactionResponseResultInfo: PaytmProcessTransactionResponseResultInfo?
)
