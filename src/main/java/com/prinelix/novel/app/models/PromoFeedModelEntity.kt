package com.prinelix.novel.app.models

import java.io.Serializable

/**
 * Keys come from the JsonFieldName annotations, so renames are safe. Only title and
 * placeholderImage are nullable; every other field must be present. It is Serializable so it can
 * be passed as a whole.
 */
data class PromoFeedModelEntity(
    @qa.JsonFieldName("video_url")
    val videoUrl: String,
    @qa.JsonFieldName("image_url")
    val imageUrl: String,
    @qa.JsonFieldName("show_image_url")
    val showImageUrl: String,
    @qa.JsonFieldName("show_id")
    val showId: String,
    @qa.JsonFieldName("entity_id")
    val entityId: String,
    @qa.JsonFieldName("entity_type")
    val entityType: String,
    @qa.JsonFieldName("status_hex_color")
    val storyHex: String,
    @qa.JsonFieldName("duration")
    val duration: Long,
    @qa.JsonFieldName("show_title")
    val title: String?,
    @qa.JsonFieldName("total_plays")
    val totalPlays: Long,
    @qa.JsonFieldName("on_click_url")
    val onClickUrl: String,
    @qa.JsonFieldName("cta_text")
    val ctaText: String,
    @qa.JsonFieldName("place_image")
    val placeholderImage: String?
): Data(),Serializable
