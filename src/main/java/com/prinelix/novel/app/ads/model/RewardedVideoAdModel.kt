package com.prinelix.novel.app.ads.model

import com.google.gson.annotations.SerializedName as c_2

data class RewardedVideoAdModel(
    @c_2("ad_server")
    var adServer: String?,
    @c_2("ad_unit_id")
    var adUnitId: String?,
    @c_2("loading_message")
    val loaderMessage: String? = null,
    @c_2("show_loader")
    var showLoader: Boolean? = true,
    @c_2("error_message")
    val errorMessage: String? = "",
    @c_2("ad_type")
    var adType: String? = "",
    @c_2("fallback_ad")
    var fallbackAd: RewardedVideoAdModel? = null,
    @c_2("screen_name")
    var screenName: String? = null,
    @c_2("placement")
    var placement: String? = null,
    @c_2("wait_time")
    var waitTime: Long? = null
) : PfmAdModel
