/*
 * Gson model for a payment gateway token reply; only txnToken is nullable, while orderId and
 * requireAction are declared non-null.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaymentGatewayTokenModel(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("txnToken")
    val txnToken: String?,
    @SerializedName("require_action")
    val requireAction: Boolean
)
