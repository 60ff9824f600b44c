/*
 * Validation result for an order: a status string and an optional validation message, mapped from
 * the snake_case JSON keys.
 */
package com.prinelix.novel.app.payments.data.model

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.ValidationMsg

data class ValidateTransactionData(
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("result_status")
        val resultStatus: String,
        @SerializedName("validation_msg")
        val validationMsg: ValidationMsg?
)
