package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field is bound to the JSON key given in its SerializedName annotation, so renaming a property is safe
 * but changing a key string breaks parsing. Non-null Int and Boolean fields need values when
 * built, and Serializable lets the whole model be passed as one value, provided ImageAdProps can
 * be serialized too.
 */
data class ImageAdModel(
    @SerializedName("ad_id") val adId: String?,
    @SerializedName("ad_title") val adTitle: String?,
    @SerializedName("media_url") val mediaUrl: String?,
    @SerializedName("hls_url") val hlsUrl: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("on_click_url") val onClickUrl: String?,
    @SerializedName("ad_desc") val adDesc: String?,
    @SerializedName("create_time") val createTime: String?,
    @SerializedName("preferred_play_time") val preferredPlayTime: Int,
    @SerializedName("ad_type") val adType: String?,
    @SerializedName("entity_type") val entityType: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("show_cta") val showCta: Boolean,
    @SerializedName("skipable") val skipable: Boolean,
    @SerializedName("cta_text") val ctaText: String?,
    @SerializedName("skip_duration") val skipDuration: Int,
    @SerializedName("repeat_on_session") val repeatOnSession: Boolean,
    @SerializedName("placement") val placement: String,
    @SerializedName("is_vip_ad") val isVipAd: Boolean,
    @SerializedName("props") val props: ImageAdProps?,
    @SerializedName("is_youtube") val isYoutube: Boolean? = false
) : Serializable
