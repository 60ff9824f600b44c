package com.prinelix.novel.app.wallet.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field but isAutoSlide and media must be passed explicitly; isAutoSlide defaults to true
 * when the constructor is called without it.
 */
@Keep
data class CampaignModel(
    val id: String?,
    @JsonFieldName("campaign_id")
    val campaignId: String?,
    val name: String?,
    @JsonFieldName("screen_name")
    val screenName: String?,
    val cta: String?,
    // can also be stored in banner_url, img_url or thumbnail_image
    @JsonFieldName(value = "banner_image", alternate = ["banner_url", "img_url", "thumbnail_image"])
    val banner: String?,
    // can also be stored in cta_text
    @JsonFieldName(value = "cta_desc", alternate = ["cta_text"])
    val ctaDesc: String?,
    @JsonFieldName("aspect_ratio")
    val aspectRatio: String?,
    @JsonFieldName("expiry_text")
    val expiryText: String?,
    @JsonFieldName("expiry_time")
    val expiryTime: Long?,
    @JsonFieldName("promotion_type")
    val promotionType: String?,
    @JsonFieldName("media_type")
    val mediaType: String?,
    @JsonFieldName("media_urls")
    val mediaUrls: String?,
    val media: List<Banner>? = null,
    @JsonFieldName("is_auto_slide")
    val isAutoSlide: Boolean = true,
    @JsonFieldName("auto_slide_interval")
    val autoSlideInterval: Long?,
    val data: NudgeModel?
)
