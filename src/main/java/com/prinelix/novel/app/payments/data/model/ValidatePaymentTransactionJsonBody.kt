package com.prinelix.novel.app.payments.data.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Request body for validating a transaction; preferredPg may be null.
 */
data class ValidatePaymentTransactionJsonBody(
        @JsonKeyName("order_id")
        val orderId: String,
        @JsonKeyName("state")
        val state: String,
        @JsonKeyName("txn_id")
        val txnId: String,
        @JsonKeyName("preferred_pg")
        val preferredPg: String?
)
