package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Decoded from "resultInfo" and "authenticated"; authenticated is non-null, so it must be present.
 */
data class PaytmValidateOTPResponseBody(
    @JsonKeyName("resultInfo")
    val resultInfo: PaytmProcessTransactionResponseResultInfo,

    @JsonKeyName("authenticated")
    val authenticated: Boolean
)
