package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * spanCount falls back to 3 when the object is built without a value; either show info may be
 * null.
 */
data class ShowLikeModelWrapper(
    @c_2("status") val status: Int,
    @c_2("message") val message: String,
    @c_2("result") val result: List<ShowLikeModel>,
    @c_2("activated_show_info") val activatedShow: ShowLikeModelEntity?,
    @c_2("non_activated_show_info") val nonActivatedShow: ShowLikeModelEntity?,
    @c_2("intra_onb_done") val isIntraOnboardingDone: Boolean,
    @c_2("state") val flowState: String?,
    @c_2("span_count") val spanCount: Int = 3,
    @c_2("ad_deep_link") val adDeeplink: String?
)
