/*
 * Gives the bank redirect target, its HTTP method and its form type. It is Serializable so that
 * the enclosing bank form can be serialized whole.
 */
package com.prinelix.novel.app.payments.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionCardResponseRedirectForm(
    @SerializedName("actionUrl") val actionUrl: String,
    @SerializedName("method") val method: String,
    @SerializedName("type") val type: String
) : Serializable
