/*
 * Holds one rewarded video ad configuration, mapped to and from JSON by Gson through the
 * SerializedName keys.
 */
package com.prinelix.novel.app.ads.model

import com.google.gson.annotations.SerializedName

/**
 * fallbackAd nests another model of this same type, allowing a chain of configurations;
 * constructor defaults make showLoader true and errorMessage and adType empty.
 */
data class RewardedVideoAdModel(
    @SerializedName("ad_server")
    var adServer: String?,
    @SerializedName("ad_unit_id")
    var adUnitId: String?,
    @SerializedName("loading_message")
    val loaderMessage: String? = null,
    @SerializedName("show_loader")
    var showLoader: Boolean? = true,
    @SerializedName("error_message")
    val errorMessage: String? = "",
    @SerializedName("ad_type")
    var adType: String? = "",
    @SerializedName("fallback_ad")
    var fallbackAd: RewardedVideoAdModel? = null,
    @SerializedName("screen_name")
    var screenName: String? = null,
    @SerializedName("placement")
    var placement: String? = null,
    @SerializedName("wait_time")
    var waitTime: Long? = null
) : PfmAdModel
