/*
 * Gson reads the result info, icon URL and bin detail; the bin detail is nullable, so callers must
 * handle it being absent.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmFetchBINDetailsResponseBody(
    @SerializedName("resultInfo") val resultInfo: PaytmProcessTransactionResponseResultInfo,
    @SerializedName("binDetail") val binDetailsResponseBinDetail: PaytmFetchBINDetailsResponseBinDetail?,
    @SerializedName("iconUrl") val iconUrl: String
)
