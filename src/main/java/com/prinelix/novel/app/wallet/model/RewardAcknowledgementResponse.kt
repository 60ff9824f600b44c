package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * tracking is keyed twice, outer key to an inner string map; totalCoinsRewarded defaults to 0 when
 * absent.
 */
data class RewardAcknowledgementResponse(
    @JsonKeyName("total_coins_rewarded") val totalCoinsRewarded: Int = 0,
    @JsonKeyName("tracking") val tracking: Map<String, Map<String, String>>?,
    @JsonKeyName("success_msg") val successMessage: com.prinelix.novel.PaymentSuccessMessage?,
)
