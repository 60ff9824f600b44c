/*
 * Carries one Gson-parsed response: status and message, a list of ShowLikeModel results, optional
 * activated and non-activated ShowLikeModelEntity details, onboarding and flow-state values, a
 * grid span count and an optional deep link.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ShowLikeModelWrapper(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("result") val result: List<ShowLikeModel>,
    @SerializedName("activated_show_info") val activatedShow: ShowLikeModelEntity?,
    @SerializedName("non_activated_show_info") val nonActivatedShow: ShowLikeModelEntity?,
    @SerializedName("intra_onb_done") val isIntraOnboardingDone: Boolean,
    @SerializedName("state") val flowState: String?,
    @SerializedName("span_count") val spanCount: Int = 3,
    @SerializedName("ad_deep_link") val adDeeplink: String?
)
