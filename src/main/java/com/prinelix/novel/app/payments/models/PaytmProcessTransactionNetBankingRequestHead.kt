package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The transaction token is sent in the request "head", separate from the body fields.
 */
data class PaytmProcessTransactionNetBankingRequestHead(@field:c_2("txnToken") val txnToken: String)
