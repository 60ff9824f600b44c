package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Each field is bound to the JSON key given in its c_2 annotation, so renaming a property is safe
 * but changing a key string breaks parsing. Non-null Int and Boolean fields need values when
 * built, and Serializable lets the whole model be passed as one value, provided ImageAdProps can
 * be serialized too.
 */
data class ImageAdModel(
    @c_2("ad_id") val adId: String?,
    @c_2("ad_title") val adTitle: String?,
    @c_2("media_url") val mediaUrl: String?,
    @c_2("hls_url") val hlsUrl: String?,
    @c_2("image_url") val imageUrl: String?,
    @c_2("on_click_url") val onClickUrl: String?,
    @c_2("ad_desc") val adDesc: String?,
    @c_2("create_time") val createTime: String?,
    @c_2("preferred_play_time") val preferredPlayTime: Int,
    @c_2("ad_type") val adType: String?,
    @c_2("entity_type") val entityType: String?,
    @c_2("description") val description: String?,
    @c_2("show_cta") val showCta: Boolean,
    @c_2("skipable") val skipable: Boolean,
    @c_2("cta_text") val ctaText: String?,
    @c_2("skip_duration") val skipDuration: Int,
    @c_2("repeat_on_session") val repeatOnSession: Boolean,
    @c_2("placement") val placement: String,
    @c_2("is_vip_ad") val isVipAd: Boolean,
    @c_2("props") val props: ImageAdProps?,
    @c_2("is_youtube") val isYoutube: Boolean? = false
) : Serializable
