/*
 * Holds a net-banking redirect form's body; Gson maps the upper-case JSON keys onto these string
 * properties.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionNetBankingResponseFormContent(
    @SerializedName(value = "MD")
    val md: String,
    @SerializedName(value = "SBMTTYPE")
    val sbmType: String,
    @SerializedName(value = "PID")
    val pid: String,
    @SerializedName(value = "ES")
    val es: String,
    @SerializedName(value = "SPID")
    val spid: String
)
