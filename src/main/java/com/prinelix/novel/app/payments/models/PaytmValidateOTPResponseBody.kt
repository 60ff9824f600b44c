/*
 * Gson-mapped response body that holds the result info and the flag read from the "authenticated"
 * key.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmValidateOTPResponseBody(
    @SerializedName("resultInfo")
    val resultInfo: PaytmProcessTransactionResponseResultInfo,

    @SerializedName("authenticated")
    val authenticated: Boolean
)
