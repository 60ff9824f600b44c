package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Carries only the transaction token, sent under the "txnToken" key.
 */
data class PaytmValidateVPARequestHead(
    @JsonKeyName("txnToken")
    val txnToken: String
)
