package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Only vipPremierReleaseText has a default (null); the other two must be passed.
 */
data class PremierDataModel(
    @JsonKeyName("vip_premier_launch_date")
    val vipPremierReleaseText: String? = null,
    @JsonKeyName("img1_url")
    val image1Url: String?,
    @JsonKeyName("text")
    val text: String?
)
