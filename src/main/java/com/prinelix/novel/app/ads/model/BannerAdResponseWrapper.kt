/*
 * Gson-mapped wrapper exposing an ExternalAdModel parsed from the "banner_ad_result" key.
 */
package com.prinelix.novel.app.ads.model

import com.google.gson.annotations.SerializedName

data class BannerAdResponseWrapper(
    @SerializedName("banner_ad_result") val bannerAdModel: ExternalAdModel?,
)
