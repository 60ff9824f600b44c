package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The "widgets" key maps to checkoutOptions; element types stay wildcard-generic.
 */
data class PaytmTransactionModel(
        @c_2("order_id")
        val orderId: String,
        @c_2("txnToken")
        val txnToken: String,
        @c_2("widgets")
        val checkoutOptions: List<BaseCheckoutOptionModel<*>>)
