package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.model.ValidationMsg

/**
 * validationMsg is nullable, so "validation_msg" may be absent or null.
 */
data class PaytmTransactionStatusResponseBody(
        @c_2("resultStatus")
        val resultStatus: String,
        @c_2("validation_msg")
        val validationMsg: ValidationMsg?)
