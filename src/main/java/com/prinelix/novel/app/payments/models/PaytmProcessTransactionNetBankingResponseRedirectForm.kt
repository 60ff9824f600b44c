package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Content is a nullable map so any set of form keys, or none, survives parsing; callers must
 * handle null.
 */
data class PaytmProcessTransactionNetBankingResponseRedirectForm(
    @c_2(value = "actionUrl")
    val actionUrl: String,
    @c_2(value = "method")
    val method: String,
    @c_2(value = "type")
    val type: String,
    @c_2(value = "headers")
    val paytmProcessTransactionNetBankingResponseFormHeaders: PaytmProcessTransactionNetBankingResponseFormHeaders,
    @c_2(value = "content")
    val paytmProcessTransactionNetBankingResponseFormContent: Map<String, String>?
) : Serializable
