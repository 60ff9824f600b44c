package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Serializable lets the whole entity travel intact through Java serialization. Only title and
 * placeholderImage may be null. storyHex is read from the JSON key status_hex_color.
 */
data class PromoFeedModelEntity(
    @c_2("video_url")
    val videoUrl: String,
    @c_2("image_url")
    val imageUrl: String,
    @c_2("show_image_url")
    val showImageUrl: String,
    @c_2("show_id")
    val showId: String,
    @c_2("entity_id")
    val entityId: String,
    @c_2("entity_type")
    val entityType: String,
    @c_2("status_hex_color")
    val storyHex:String,
    @c_2("duration")
    val duration: Long,
    @c_2("show_title")
    val title: String?,
    @c_2("total_plays")
    val totalPlays: Long,
    @c_2("on_click_url")
    val onClickUrl: String,
    @c_2("cta_text")
    val ctaText: String,
    @c_2("place_image")
    val placeholderImage: String?
): Data(), Serializable
