/*
 * Gson model holding an order id, its transaction token, and the checkout options read from the
 * "widgets" key.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmTransactionModel(
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("txnToken")
        val txnToken: String,
        @SerializedName("widgets")
        val checkoutOptions: List<BaseCheckoutOptionModel<*>>)
