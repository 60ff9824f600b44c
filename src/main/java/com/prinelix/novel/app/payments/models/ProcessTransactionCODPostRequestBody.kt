package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * This is the request body for a cash-on-delivery order. Every field is non-null, so an empty
 * address line must be sent as "".
 */
data class ProcessTransactionCODPostRequestBody(
    @c_2("order_id")
    val orderId: String,
    @c_2("address_line_1")
    val addressLine1: String,
    @c_2("address_line_2")
    val addressLine2: String,
    @c_2("pincode")
    val pincode: String,
    @c_2("city")
    val city: String,
    @c_2("state")
    val state: String
)
