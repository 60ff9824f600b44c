/*
 * Gson model for transaction status: a result status string and a validation message that may be
 * null, so callers must check it.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.ValidationMsg

data class PaytmTransactionStatusResponseBody(
        @SerializedName("resultStatus")
        val resultStatus: String,
        @SerializedName("validation_msg")
        val validationMsg: ValidationMsg?)
