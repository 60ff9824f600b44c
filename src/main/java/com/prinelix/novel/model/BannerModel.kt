package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Fields map to server JSON keys through c_2; bannerId and contestId are declared non-null, the
 * rest may be absent.
 */
data class BannerModel(
    @c_2("banner_id") val bannerId: String,
    @c_2("banner_title") val bannerTitle: String?,
    @c_2("on_click_url") val deepLink: String?,
    @c_2("contest_id") val contestId: String,
    @c_2("banner_image_url") val bannerImageUrl: String?,
    @c_2("banner_hex_color") val bannerColor: String?,
) : Data(), Serializable
