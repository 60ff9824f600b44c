package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The body may be null, so check it before reading resultInfo.
 */
data class PaytmProcessTransactionUPICollectResponseWrapper(
    @c_2("body")
    val paytmProcessTransactionUPICollectResponseBody: PaytmProcessTransactionUPICollectResponseBody?
)
