package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields map to server JSON keys through SerializedName; bannerId and contestId are declared non-null, the
 * rest may be absent.
 */
data class BannerModel(
    @SerializedName("banner_id") val bannerId: String,
    @SerializedName("banner_title") val bannerTitle: String?,
    @SerializedName("on_click_url") val deepLink: String?,
    @SerializedName("contest_id") val contestId: String,
    @SerializedName("banner_image_url") val bannerImageUrl: String?,
    @SerializedName("banner_hex_color") val bannerColor: String?,
) : Data(), Serializable
