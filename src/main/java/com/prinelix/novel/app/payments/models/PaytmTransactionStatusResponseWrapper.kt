/*
 * Gson wrapper exposing the transaction status body, which is read from the "result" key.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmTransactionStatusResponseWrapper(
        @SerializedName("result")
        val paytmTransactionStatusResponseBody: PaytmTransactionStatusResponseBody)
