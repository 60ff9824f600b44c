/*
 * Carries the Content-Type header of a net-banking redirect form, read from JSON by Gson.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaytmProcessTransactionNetBankingResponseFormHeaders(
    @SerializedName(value = "Content-Type")
    val contentType: String
) : Serializable
