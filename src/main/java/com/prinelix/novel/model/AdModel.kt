package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serialized fields map to snake_case keys through SerializedName. vastAdWidth and vastAdHeight carry
 * no key name and default to 0, so they are set on the object rather than read from a key.
 * adFormat and isYoutube default to "" and false when built in Kotlin without them. placement is
 * the only non-null String here, and the Int and Boolean fields cannot hold null either.
 */
data class AdModel(
    @field:SerializedName("ad_id") var adId: String?,
    @field:SerializedName("ad_title") var adTitle: String?,
    @field:SerializedName("media_url") var mediaUrl: String?,
    @field:SerializedName("hls_url") var hlsUrl: String?,
    @field:SerializedName("image_url") var imageUrl: String?,
    @field:SerializedName("on_click_url") var onClickUrl: String?,
    @field:SerializedName("ad_desc") var adDesc: String?,
    @field:SerializedName("create_time") var createTime: String?,
    @field:SerializedName("preferred_play_time") var preferredPlayTime: Int,
    @field:SerializedName("ad_type") var adType: String?,
    @field:SerializedName("entity_type") var entityType: String?,
    @field:SerializedName("description") var description: String?,
    @field:SerializedName("show_cta") var showCta: Boolean,
    @field:SerializedName("skipable") var skipable: Boolean,
    @field:SerializedName("cta_text") var ctaText: String?,
    @field:SerializedName("skip_duration") var skipDuration: Int,
    @field:SerializedName("repeat_on_session") var repeatOnSession: Boolean,
    @field:SerializedName("placement") var placement: String,
    @field:SerializedName("is_vip_ad") var isVipAd: Boolean,
    @field:SerializedName("ad_format") var adFormat: String? = "",
    @field:SerializedName("vast_url") var vastUrl: String?,
    @field:SerializedName("is_youtube") var isYoutube: Boolean? = false,
    var vastAdWidth: Int = 0,
    var vastAdHeight: Int = 0
) : Serializable
