package com.prinelix.novel.app.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Serializable so instances can be passed whole; every field type must stay serializable. Fields
 * named in c_2 map to those keys; vastAdWidth and vastAdHeight carry no key and default to 0, so
 * they are set locally. placement is non-null, unlike most strings; adFormat and isYoutube default
 * to empty and false when omitted.
 */
data class AdModel(
    @c_2("ad_id") var adId: String?,
    @c_2("ad_title") var adTitle: String?,
    @c_2("media_url") var mediaUrl: String?,
    @c_2("hls_url") var hlsUrl: String?,
    @c_2("image_url") var imageUrl: String?,
    @c_2("on_click_url") var onClickUrl: String?,
    @c_2("ad_desc") var adDesc: String?,
    @c_2("create_time") var createTime: String?,
    @c_2("preferred_play_time") var preferredPlayTime: Int,
    @c_2("ad_type") var adType: String?,
    @c_2("entity_type") var entityType: String?,
    @c_2("description") var description: String?,
    @c_2("show_cta") var showCta: Boolean,
    @c_2("skipable") var skipable: Boolean,
    @c_2("cta_text") var ctaText: String?,
    @c_2("skip_duration") var skipDuration: Int,
    @c_2("repeat_on_session") var repeatOnSession: Boolean,
    @c_2("placement") var placement: String,
    @c_2("is_vip_ad") var isVipAd: Boolean,
    @c_2("ad_format") var adFormat: String? = "",
    @c_2("vast_url") var vastUrl: String?,
    @c_2("is_youtube") var isYoutube: Boolean? = false,
    var vastAdWidth: Int = 0,
    var vastAdHeight: Int = 0
) : Serializable
