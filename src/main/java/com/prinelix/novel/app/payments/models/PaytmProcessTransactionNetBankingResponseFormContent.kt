package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields map fixed upper-case wire keys; a new redirect key won't be read here, so the redirect
 * form's content is kept as a plain map.
 */
data class PaytmProcessTransactionNetBankingResponseFormContent(
    @c_2(value = "MD")
    val md: String,
    @c_2(value = "SBMTTYPE")
    val sbmType: String,
    @c_2(value = "PID")
    val pid: String,
    @c_2(value = "ES")
    val es: String,
    @c_2(value = "SPID")
    val spid: String
)
