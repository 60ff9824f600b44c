package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The token is non-null here, so the serialized head always carries txnToken.
 */
data class PaytmProcessTransactionUPICollectRequestHead (
    @c_2("txnToken")
    val txnToken : String,
)
