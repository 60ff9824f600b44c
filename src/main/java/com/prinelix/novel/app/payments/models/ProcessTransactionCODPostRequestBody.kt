/*
 * Carries an order id and a delivery address as a request body, which Gson writes under snake_case
 * keys such as address_line_1.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

/**
 * All six fields are non-null Strings with no defaults, so every one must be supplied.
 */
data class ProcessTransactionCODPostRequestBody(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("address_line_1")
    val addressLine1: String,
    @SerializedName("address_line_2")
    val addressLine2: String,
    @SerializedName("pincode")
    val pincode: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String
)
