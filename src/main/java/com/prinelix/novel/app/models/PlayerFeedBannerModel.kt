package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Banner item decoded from JSON keys via JsonFieldName; fullName and showId are non-nullable,
 * while description, color, link, image and title may be null.
 */
data class PlayerFeedBannerModel(
    @JsonFieldName("show_desc")
    val desc: String?,
    @JsonFieldName("banner_hex_color")
    var hex: String?,
    @JsonFieldName("on_click_url")
    var onClickUrl: String?,

    @JsonFieldName("fullname")
    var fullName: String,

    @JsonFieldName("total_plays")
    val totalPlays: Long,

    @JsonFieldName("image_url")
    val imageUrl: String?,

    @JsonFieldName("show_title")
    var title: String?,

    @JsonFieldName("show_id")
    var showId: String
)
