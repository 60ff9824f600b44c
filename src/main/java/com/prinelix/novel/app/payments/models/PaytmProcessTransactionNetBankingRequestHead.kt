/*
 * Request head that carries only the transaction token, written under "txnToken".
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionNetBankingRequestHead(@field:SerializedName("txnToken") val txnToken: String)
