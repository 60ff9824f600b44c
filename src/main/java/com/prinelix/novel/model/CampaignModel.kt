package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The banner and ctaDesc values may arrive under any of their listed alternate keys, with the
 * first name being the primary one. Every field has a default, so Gson builds the object through
 * the no-argument constructor and isAutoSlide defaults to true when the key is absent.
 */
data class CampaignModel(
    val id: String? = null,
    @JsonKeyName(value = "campaign_id")
    val campaignId: String? = null,
    val name: String? = null,
    @JsonKeyName(value = "screen_name")
    val screenName: String? = null,
    val cta: String? = null,
    @JsonKeyName(
        value = "banner_image",
        alternate = [
            "banner_url",
            "img_url",
            "thumbnail_image",
        ],
    )
    val banner: String? = null,
    @JsonKeyName(
        value = "cta_desc",
        alternate = [
            "cta_text",
        ],
    )
    val ctaDesc: String? = null,
    @JsonKeyName(value = "aspect_ratio")
    val aspectRatio: String? = null,
    @JsonKeyName(value = "expiry_text")
    val expiryText: String? = null,
    @JsonKeyName(value = "expiry_time")
    val expiryTime: Long? = null,
    @JsonKeyName(value = "promotion_type")
    val promotionType: String? = null,
    @JsonKeyName(value = "media_type")
    val mediaType: String? = null,
    @JsonKeyName(value = "media_urls")
    val mediaUrls: String? = null,
    val media: List<Banner>? = null,
    @JsonKeyName(value = "is_auto_slide")
    val isAutoSlide: Boolean = true,
    @JsonKeyName(value = "auto_slide_interval")
    val autoSlideInterval: Long? = null,
    val data: NudgeModel? = null,
)
