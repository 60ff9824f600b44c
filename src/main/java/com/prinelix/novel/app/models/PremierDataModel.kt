package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only the launch-date text has a default, so the image URL and text must always be passed, even
 * as null.
 */
data class PremierDataModel(
    @JsonFieldName("vip_premier_launch_date")
    val vipPremierReleaseText: String? = null,
    @JsonFieldName("img1_url")
    val image1Url: String?,
    @JsonFieldName("text")
    val text: String?
)
