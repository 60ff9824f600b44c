/*
 * Combines the token head and the BIN body, which Gson writes under the keys head and body.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmFetchBINDetailsRequestWrapper(@SerializedName("head") val paytmFetchBINDetailsRequestHead: PaytmFetchBINDetailsRequestHead, @SerializedName("body") val paytmFetchBINDetailsRequestBody: PaytmFetchBINDetailsRequestBody)
