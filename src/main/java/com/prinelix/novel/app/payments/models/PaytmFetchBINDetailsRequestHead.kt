/*
 * Holds the txnToken value that Gson writes into the request head.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmFetchBINDetailsRequestHead(@SerializedName("txnToken") val txnToken: String)
