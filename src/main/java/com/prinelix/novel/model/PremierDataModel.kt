/*
 * Gson model for premier display data. Only vipPremierReleaseText has a default (null) when it is
 * built from Kotlin.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class PremierDataModel(
    @SerializedName("vip_premier_launch_date")
    val vipPremierReleaseText: String? = null,
    @SerializedName("img1_url")
    val image1Url: String?,
    @SerializedName("text")
    val text: String?
)
