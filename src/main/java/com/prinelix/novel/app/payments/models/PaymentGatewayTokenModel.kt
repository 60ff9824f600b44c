package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Gateway token result; txnToken may be null while orderId is required.
 */
data class PaymentGatewayTokenModel(
    @JsonKeyName("order_id")
    val orderId: String,
    @JsonKeyName("txnToken")
    val txnToken: String?,
    @JsonKeyName("require_action")
    val requireAction: Boolean
)
