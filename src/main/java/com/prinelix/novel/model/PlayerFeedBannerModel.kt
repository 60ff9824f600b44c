/*
 * Describes one feed banner read from JSON by Gson, with each property bound to the key named in
 * its annotation.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so the non-null types of fullName and showId are not enforced
 * when those keys are missing.
 */
data class PlayerFeedBannerModel(
    @SerializedName("show_desc")
    val desc: String?,
    @SerializedName("banner_hex_color")
    var hex: String?,
    @SerializedName("on_click_url")
    var onClickUrl: String?,
    @SerializedName("fullname")
    var fullName: String,
    @SerializedName("total_plays")
    val totalPlays: Long,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("show_title")
    var title: String?,
    @SerializedName("show_id")
    var showId: String
)
