/*
 * Maps to JSON keys order_id, state, txn_id and an optional preferred_pg, which together identify
 * a transaction to validate.
 */
package com.prinelix.novel.app.payments.data.model

import com.google.gson.annotations.SerializedName

data class ValidatePaymentTransactionJsonBody(
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("txn_id")
        val txnId: String,
        @SerializedName("preferred_pg")
        val preferredPg: String?
)
