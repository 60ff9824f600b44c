package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The payload sits under "result", not under "body".
 */
data class PaytmTransactionStatusResponseWrapper(
        @c_2("result")
        val paytmTransactionStatusResponseBody: PaytmTransactionStatusResponseBody)
