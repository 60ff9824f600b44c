package com.prinelix.novel.app.payments.data.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.model.ValidationMsg

/**
 * resultStatus is a raw string; validationMsg may be absent, so callers null-check it.
 */
data class ValidateTransactionData(
        @JsonKeyName("order_id")
        val orderId: String,
        @JsonKeyName("result_status")
        val resultStatus: String,
        @JsonKeyName("validation_msg")
        val validationMsg: ValidationMsg?
)
