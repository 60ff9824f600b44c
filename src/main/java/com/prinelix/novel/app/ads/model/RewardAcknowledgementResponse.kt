package com.prinelix.novel.app.ads.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.PaymentSuccessMessage

/**
 * totalCoinsRewarded falls back to 0 when omitted in Kotlin construction. Every other field is
 * nullable, so a payload without modals or tracking still maps.
 */
data class RewardAcknowledgementResponse(
    @field:JsonKeyName("total_coins_rewarded") val totalCoinsRewarded: Int = 0,
    @field:JsonKeyName("tracking") val tracking: Map<String, Map<String, String>>?,
    @field:JsonKeyName("variant_title") val variantTitle: String?,
    @field:JsonKeyName("success_msg") val successMessage: PaymentSuccessMessage?,
    @field:JsonKeyName("warning_modal") val warningModal: RewardedPopupModalData?,
    @field:JsonKeyName("limit_modal") val limitModal: LimitModalData?
)
