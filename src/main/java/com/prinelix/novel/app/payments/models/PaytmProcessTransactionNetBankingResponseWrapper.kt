package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only the body key is mapped; other top-level keys are ignored.
 */
data class PaytmProcessTransactionNetBankingResponseWrapper(
    @c_2(value = "body")
    val paytmProcessTransactionNetBankingResponseBody: PaytmProcessTransactionNetBankingResponseBody,
)
