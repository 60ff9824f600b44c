/*
 * Response body that exposes the "bankForm" object, which Gson maps from JSON.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

/**
 * A missing "bankForm" key can leave this non-null-typed property null.
 */
data class PaytmProcessTransactionNetBankingResponseBody(@field:SerializedName("bankForm") val paytmProcessTransactionNetBankingResponseBankForm: PaytmProcessTransactionNetBankingResponseBankForm)
