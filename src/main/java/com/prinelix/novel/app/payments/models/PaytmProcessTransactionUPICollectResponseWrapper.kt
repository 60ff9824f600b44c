/*
 * Reads only the JSON body key, nullable; Gson skips any other top-level fields.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionUPICollectResponseWrapper(
    @SerializedName("body")
    val paytmProcessTransactionUPICollectResponseBody: PaytmProcessTransactionUPICollectResponseBody?
)
