/*
 * Describes where and how to submit a net-banking redirect form (target URL, HTTP method, headers
 * and field content), bound from JSON by Gson.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The headers type is also Serializable; content is a nullable map, so the form can carry any
 * field names or none at all.
 */
data class PaytmProcessTransactionNetBankingResponseRedirectForm(
    @SerializedName(value = "actionUrl")
    val actionUrl: String,
    @SerializedName(value = "method")
    val method: String,
    @SerializedName(value = "type")
    val type: String,
    @SerializedName(value = "headers")
    val paytmProcessTransactionNetBankingResponseFormHeaders: PaytmProcessTransactionNetBankingResponseFormHeaders,
    @SerializedName(value = "content")
    val paytmProcessTransactionNetBankingResponseFormContent: Map<String, String>?
) : Serializable
