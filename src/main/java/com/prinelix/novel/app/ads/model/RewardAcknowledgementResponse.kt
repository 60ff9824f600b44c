/*
 * Gson model for a reward acknowledgement: the coins credited, string tracking data grouped by
 * key, a variant title, and optional success, warning and limit modal content.
 */
package com.prinelix.novel.app.ads.model

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.PaymentSuccessMessage

data class RewardAcknowledgementResponse(
    @field:SerializedName("total_coins_rewarded") val totalCoinsRewarded: Int = 0,
    @field:SerializedName("tracking") val tracking: Map<String, Map<String, String>>?,
    @field:SerializedName("variant_title") val variantTitle: String?,
    @field:SerializedName("success_msg") val successMessage: PaymentSuccessMessage?,
    @field:SerializedName("warning_modal") val warningModal: RewardedPopupModalData?,
    @field:SerializedName("limit_modal") val limitModal: LimitModalData?
)
