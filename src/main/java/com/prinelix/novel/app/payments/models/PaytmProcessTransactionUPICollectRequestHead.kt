/*
 * Carries the non-null transaction token Gson writes under the key txnToken.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionUPICollectRequestHead (
    @SerializedName("txnToken")
    val txnToken : String,
)
