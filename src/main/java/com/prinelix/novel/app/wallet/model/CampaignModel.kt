package com.prinelix.novel.app.wallet.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field may be omitted; isAutoSlide defaults to true and the others to null
 * when the constructor is called without them.
 */
@Keep
data class CampaignModel(
    val id: String? = null,
    @JsonFieldName("campaign_id")
    val campaignId: String? = null,
    val name: String? = null,
    @JsonFieldName("screen_name")
    val screenName: String? = null,
    val cta: String? = null,
    // can also be stored in banner_url, img_url or thumbnail_image
    @JsonFieldName(value = "banner_image", alternate = ["banner_url", "img_url", "thumbnail_image"])
    val banner: String? = null,
    // can also be stored in cta_text
    @JsonFieldName(value = "cta_desc", alternate = ["cta_text"])
    val ctaDesc: String? = null,
    @JsonFieldName("aspect_ratio")
    val aspectRatio: String? = null,
    @JsonFieldName("expiry_text")
    val expiryText: String? = null,
    @JsonFieldName("expiry_time")
    val expiryTime: Long? = null,
    @JsonFieldName("promotion_type")
    val promotionType: String? = null,
    @JsonFieldName("media_type")
    val mediaType: String? = null,
    @JsonFieldName("media_urls")
    val mediaUrls: String? = null,
    val media: List<Banner>? = null,
    @JsonFieldName("is_auto_slide")
    val isAutoSlide: Boolean = true,
    @JsonFieldName("auto_slide_interval")
    val autoSlideInterval: Long? = null,
    val data: NudgeModel? = null
)
