package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * The banner and ctaDesc values may arrive under any of their listed alternate keys, with the
 * first name being the primary one. Every field has a default, so Gson builds the object through
 * the no-argument constructor and isAutoSlide defaults to true when the key is absent.
 */
data class CampaignModel(
    val id: String? = null,
    @SerializedName(value = "campaign_id")
    val campaignId: String? = null,
    val name: String? = null,
    @SerializedName(value = "screen_name")
    val screenName: String? = null,
    val cta: String? = null,
    @SerializedName(
        value = "banner_image",
        alternate = [
            "banner_url",
            "img_url",
            "thumbnail_image",
        ],
    )
    val banner: String? = null,
    @SerializedName(
        value = "cta_desc",
        alternate = [
            "cta_text",
        ],
    )
    val ctaDesc: String? = null,
    @SerializedName(value = "aspect_ratio")
    val aspectRatio: String? = null,
    @SerializedName(value = "expiry_text")
    val expiryText: String? = null,
    @SerializedName(value = "expiry_time")
    val expiryTime: Long? = null,
    @SerializedName(value = "promotion_type")
    val promotionType: String? = null,
    @SerializedName(value = "media_type")
    val mediaType: String? = null,
    @SerializedName(value = "media_urls")
    val mediaUrls: String? = null,
    val media: List<Banner>? = null,
    @SerializedName(value = "is_auto_slide")
    val isAutoSlide: Boolean = true,
    @SerializedName(value = "auto_slide_interval")
    val autoSlideInterval: Long? = null,
    val data: NudgeModel? = null,
)
