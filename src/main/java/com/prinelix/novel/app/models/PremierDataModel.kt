/*
 * Premier text and image URL mapped by Gson; vipPremierReleaseText is read from
 * vip_premier_launch_date.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PremierDataModel(
    @SerializedName("vip_premier_launch_date")
    val vipPremierReleaseText: String? = null,
    @SerializedName("img1_url")
    val image1Url: String?,
    @SerializedName("text")
    val text: String?
)
