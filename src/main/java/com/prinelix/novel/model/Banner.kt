package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Every field is nullable; equality covers only cta, image and campaignName, not inherited
 * tracking state.
 */
data class Banner(
    val cta: String?,
    val image: String?,
    @JsonKeyName("campaign_name")
    val campaignName: String?
): TrackingResponse()
