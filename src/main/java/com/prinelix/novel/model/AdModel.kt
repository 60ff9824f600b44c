package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Serialized fields map to snake_case keys through JsonKeyName. vastAdWidth and vastAdHeight carry
 * no key name and default to 0, so they are set on the object rather than read from a key.
 * adFormat and isYoutube default to "" and false when built in Kotlin without them. placement is
 * the only non-null String here, and the Int and Boolean fields cannot hold null either.
 */
data class AdModel(
    @field:JsonKeyName("ad_id") var adId: String?,
    @field:JsonKeyName("ad_title") var adTitle: String?,
    @field:JsonKeyName("media_url") var mediaUrl: String?,
    @field:JsonKeyName("hls_url") var hlsUrl: String?,
    @field:JsonKeyName("image_url") var imageUrl: String?,
    @field:JsonKeyName("on_click_url") var onClickUrl: String?,
    @field:JsonKeyName("ad_desc") var adDesc: String?,
    @field:JsonKeyName("create_time") var createTime: String?,
    @field:JsonKeyName("preferred_play_time") var preferredPlayTime: Int,
    @field:JsonKeyName("ad_type") var adType: String?,
    @field:JsonKeyName("entity_type") var entityType: String?,
    @field:JsonKeyName("description") var description: String?,
    @field:JsonKeyName("show_cta") var showCta: Boolean,
    @field:JsonKeyName("skipable") var skipable: Boolean,
    @field:JsonKeyName("cta_text") var ctaText: String?,
    @field:JsonKeyName("skip_duration") var skipDuration: Int,
    @field:JsonKeyName("repeat_on_session") var repeatOnSession: Boolean,
    @field:JsonKeyName("placement") var placement: String,
    @field:JsonKeyName("is_vip_ad") var isVipAd: Boolean,
    @field:JsonKeyName("ad_format") var adFormat: String? = "",
    @field:JsonKeyName("vast_url") var vastUrl: String?,
    @field:JsonKeyName("is_youtube") var isYoutube: Boolean? = false,
    var vastAdWidth: Int = 0,
    var vastAdHeight: Int = 0
) : Serializable
