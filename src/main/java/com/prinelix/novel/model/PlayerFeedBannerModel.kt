package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class PlayerFeedBannerModel(
    @JsonKeyName("show_desc")
    val desc: String?,
    @JsonKeyName("banner_hex_color")
    var hex: String?,
    @JsonKeyName("on_click_url")
    var onClickUrl: String?,
    @JsonKeyName("fullname")
    var fullName: String,
    @JsonKeyName("total_plays")
    val totalPlays: Long,
    @JsonKeyName("image_url")
    val imageUrl: String?,
    @JsonKeyName("show_title")
    var title: String?,
    @JsonKeyName("show_id")
    var showId: String
)
