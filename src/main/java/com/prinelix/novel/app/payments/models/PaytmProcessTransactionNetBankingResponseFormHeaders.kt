package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Serializable so it can travel inside the Serializable redirect form.
 */
data class PaytmProcessTransactionNetBankingResponseFormHeaders(
    @c_2(value = "Content-Type")
    val contentType: String
) : Serializable
