/*
 * Request body that Gson serializes under the snake_case keys in its annotations, reporting an
 * order's state and payment id.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaymentUpdateOrderStatusRequestBody(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("payment_id")
    val txnToken: String,
    @SerializedName("pg")
    val pg: String
)
