package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The banner and ctaDesc values may arrive under any of their listed alternate keys, with the
 * first name being the primary one. Only media and isAutoSlide have defaults, and isAutoSlide
 * defaults to true when the key is absent.
 */
data class CampaignModel(
    val id: String?,
    @JsonKeyName(value = "campaign_id")
    val campaignId: String?,
    val name: String?,
    @JsonKeyName(value = "screen_name")
    val screenName: String?,
    val cta: String?,
    @JsonKeyName(
        value = "banner_image",
        alternate = [
            "banner_url",
            "img_url",
            "thumbnail_image",
        ],
    )
    val banner: String?,
    @JsonKeyName(
        value = "cta_desc",
        alternate = [
            "cta_text",
        ],
    )
    val ctaDesc: String?,
    @JsonKeyName(value = "aspect_ratio")
    val aspectRatio: String?,
    @JsonKeyName(value = "expiry_text")
    val expiryText: String?,
    @JsonKeyName(value = "expiry_time")
    val expiryTime: Long?,
    @JsonKeyName(value = "promotion_type")
    val promotionType: String?,
    @JsonKeyName(value = "media_type")
    val mediaType: String?,
    @JsonKeyName(value = "media_urls")
    val mediaUrls: String?,
    val media: List<Banner>? = null,
    @JsonKeyName(value = "is_auto_slide")
    val isAutoSlide: Boolean = true,
    @JsonKeyName(value = "auto_slide_interval")
    val autoSlideInterval: Long?,
    val data: NudgeModel?,
)
