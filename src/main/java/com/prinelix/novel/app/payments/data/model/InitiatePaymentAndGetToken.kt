package com.prinelix.novel.app.payments.data.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Token is nullable, so callers must handle a missing txn_token; requireAction is false when
 * absent.
 */
data class InitiatePaymentAndGetToken(
        @JsonKeyName("order_id")
        val orderId: String,
        @JsonKeyName("txn_token")
        val txnToken: String?,
        @JsonKeyName("require_action")
        val requireAction: Boolean = false
)
