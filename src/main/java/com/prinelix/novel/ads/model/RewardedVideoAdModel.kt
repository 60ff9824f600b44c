package com.prinelix.novel.ads.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * fallbackAd has this same type, so fallbacks can nest to any depth. Defaults differ on purpose:
 * showLoader is true, errorMessage and adType are empty, and the rest are null.
 */
data class RewardedVideoAdModel(
    @JsonKeyName("ad_server") var adServer: String?,
    @JsonKeyName("ad_unit_id") var adUnitId: String?,
    @JsonKeyName("loading_message") val loaderMessage: String? = null,
    @JsonKeyName("show_loader") var showLoader: Boolean? = true,
    @JsonKeyName("error_message") val errorMessage: String? = "",
    @JsonKeyName("ad_type") var adType: String? = "",
    @JsonKeyName("fallback_ad") var fallbackAd: RewardedVideoAdModel? = null,
    @JsonKeyName("screen_name") var screenName: String? = null,
    @JsonKeyName("placement") var placement: String? = null,
    @JsonKeyName("wait_time") var waitTime: Long? = null,
    @JsonKeyName("is_contextual_rv") val isContextualRv: Boolean? = null,
    @JsonKeyName("is_spender") val isSpender: Boolean? = false
):PfmAdModel
