package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable so instances can travel in a Bundle or Intent; ImageAdProps and MediaMetaData are
 * also reached when serializing, so they need to be serializable too. The Int and Boolean fields
 * are non-null, and isYoutube defaults to false when omitted.
 */
data class ImageAdModel(
    @c_2("ad_id")
    val adId: String?,

    @c_2("ad_title")
    val adTitle: String?,

    @c_2("media_url")
    val mediaUrl: String?,

    @c_2("hls_url")
    val hlsUrl: String?,

    @c_2("image_url")
    val imageUrl: String?,

    @c_2("on_click_url")
    val onClickUrl : String?,

    @c_2("ad_desc")
    val adDesc: String?,

    @c_2("create_time")
    val createTime: String?,

    @c_2("preferred_play_time")
    val preferredPlayTime: Int,

    @c_2("ad_type")
    val adType: String?,

    @c_2("entity_type")
    val entityType: String?,

    @c_2("description")
    val description: String?,

    @c_2("show_cta")
    val showCta: Boolean,

    @c_2("skipable")
    val skipable: Boolean,

    @c_2("cta_text")
    val ctaText: String?,

    @c_2("skip_duration")
    val skipDuration: Int,

    @c_2("repeat_on_session")
    val repeatOnSession: Boolean,

    @c_2("placement")
    val placement: String,

    @c_2("is_vip_ad")
    val isVipAd:Boolean,

    @c_2("props")
    val props: ImageAdProps?,

    @c_2("is_youtube")
    val isYoutube: Boolean? = false

): Serializable
