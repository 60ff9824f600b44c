package com.prinelix.novel.app.wallet.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field may be omitted; isAutoSlide defaults to true and the others to null
 * when the constructor is called without them.
 */
@Keep
data class CampaignModel(
    val id: String? = null,
    @SerializedName("campaign_id")
    val campaignId: String? = null,
    val name: String? = null,
    @SerializedName("screen_name")
    val screenName: String? = null,
    val cta: String? = null,
    // can also be stored in banner_url, img_url or thumbnail_image
    @SerializedName(value = "banner_image", alternate = ["banner_url", "img_url", "thumbnail_image"])
    val banner: String? = null,
    // can also be stored in cta_text
    @SerializedName(value = "cta_desc", alternate = ["cta_text"])
    val ctaDesc: String? = null,
    @SerializedName("aspect_ratio")
    val aspectRatio: String? = null,
    @SerializedName("expiry_text")
    val expiryText: String? = null,
    @SerializedName("expiry_time")
    val expiryTime: Long? = null,
    @SerializedName("promotion_type")
    val promotionType: String? = null,
    @SerializedName("media_type")
    val mediaType: String? = null,
    @SerializedName("media_urls")
    val mediaUrls: String? = null,
    val media: List<Banner>? = null,
    @SerializedName("is_auto_slide")
    val isAutoSlide: Boolean = true,
    @SerializedName("auto_slide_interval")
    val autoSlideInterval: Long? = null,
    val data: NudgeModel? = null
)
