/*
 * Carries a payment-initiation response: the order id, a nullable transaction token, and a
 * require-action flag defaulting to false.
 */
package com.prinelix.novel.app.payments.data.model

import com.google.gson.annotations.SerializedName

data class InitiatePaymentAndGetToken(
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("txn_token")
        val txnToken: String?,
        @SerializedName("require_action")
        val requireAction: Boolean = false
)
