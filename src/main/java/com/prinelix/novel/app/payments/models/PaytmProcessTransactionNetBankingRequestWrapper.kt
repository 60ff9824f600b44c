/*
 * Top-level net-banking request envelope: Gson writes the head object under "head" and the body
 * object under "body".
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

/**
 * The head and the body are separate objects, so each one serializes as a nested JSON object.
 */
data class PaytmProcessTransactionNetBankingRequestWrapper(@field:SerializedName("head") val paytmProcessTransactionNetBankingRequestHead: PaytmProcessTransactionNetBankingRequestHead, @field:SerializedName("body") val paytmProcessTransactionNetBankingRequestBody: PaytmProcessTransactionNetBankingRequestBody)
