/*
 * Gson-mapped rewarded video ad settings implementing the sealed marker, with an optional fallback
 * of the same type nested inside.
 */
package com.prinelix.novel.ads.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin defaults apply only to direct construction, since Gson skips constructors here and leaves
 * absent keys null.
 */
data class RewardedVideoAdModel(
    @SerializedName("ad_server") var adServer: String?,
    @SerializedName("ad_unit_id") var adUnitId: String?,
    @SerializedName("loading_message") val loaderMessage: String? = null,
    @SerializedName("show_loader") var showLoader: Boolean? = true,
    @SerializedName("error_message") val errorMessage: String? = "",
    @SerializedName("ad_type") var adType: String? = "",
    @SerializedName("fallback_ad") var fallbackAd: RewardedVideoAdModel? = null,
    @SerializedName("screen_name") var screenName: String? = null,
    @SerializedName("placement") var placement: String? = null,
    @SerializedName("wait_time") var waitTime: Long? = null,
    @SerializedName("is_contextual_rv") val isContextualRv: Boolean? = null,
    @SerializedName("is_spender") val isSpender: Boolean? = false
):PfmAdModel
