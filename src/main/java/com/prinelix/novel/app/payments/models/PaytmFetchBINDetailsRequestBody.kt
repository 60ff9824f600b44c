/*
 * Holds the card BIN, which Gson serializes under key bin.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmFetchBINDetailsRequestBody(@SerializedName("bin") val bin: String)
