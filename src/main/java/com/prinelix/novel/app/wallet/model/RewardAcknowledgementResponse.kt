/*
 * Gson model for a reward acknowledgement: the coin total defaults to zero, and the tracking maps
 * and success message may be null.
 */
package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName

data class RewardAcknowledgementResponse(
    @SerializedName("total_coins_rewarded") val totalCoinsRewarded: Int = 0,
    @SerializedName("tracking") val tracking: Map<String, Map<String, String>>?,
    @SerializedName("success_msg") val successMessage: com.prinelix.novel.PaymentSuccessMessage?,
)
