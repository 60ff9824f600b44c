package com.prinelix.novel.app.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Serializable so instances can be passed whole; every field type must stay serializable. Fields
 * named in SerializedName map to those keys; vastAdWidth and vastAdHeight carry no key and default to 0, so
 * they are set locally. placement is non-null, unlike most strings; adFormat and isYoutube default
 * to empty and false when omitted.
 */
data class AdModel(
    @SerializedName("ad_id") var adId: String?,
    @SerializedName("ad_title") var adTitle: String?,
    @SerializedName("media_url") var mediaUrl: String?,
    @SerializedName("hls_url") var hlsUrl: String?,
    @SerializedName("image_url") var imageUrl: String?,
    @SerializedName("on_click_url") var onClickUrl: String?,
    @SerializedName("ad_desc") var adDesc: String?,
    @SerializedName("create_time") var createTime: String?,
    @SerializedName("preferred_play_time") var preferredPlayTime: Int,
    @SerializedName("ad_type") var adType: String?,
    @SerializedName("entity_type") var entityType: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("show_cta") var showCta: Boolean,
    @SerializedName("skipable") var skipable: Boolean,
    @SerializedName("cta_text") var ctaText: String?,
    @SerializedName("skip_duration") var skipDuration: Int,
    @SerializedName("repeat_on_session") var repeatOnSession: Boolean,
    @SerializedName("placement") var placement: String,
    @SerializedName("is_vip_ad") var isVipAd: Boolean,
    @SerializedName("ad_format") var adFormat: String? = "",
    @SerializedName("vast_url") var vastUrl: String?,
    @SerializedName("is_youtube") var isYoutube: Boolean? = false,
    var vastAdWidth: Int = 0,
    var vastAdHeight: Int = 0
) : Serializable
