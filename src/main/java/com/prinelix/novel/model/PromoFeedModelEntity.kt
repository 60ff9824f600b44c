/*
 * Gson maps one promo feed entry into read-only fields: media URLs, the show and entity it points
 * to, play stats and a call-to-action. It is Serializable, so it can be passed whole through Java
 * serialization.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only title and placeholderImage are declared nullable, and the JSON key status_hex_color is
 * stored in storyHex.
 */
data class PromoFeedModelEntity(
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("show_image_url")
    val showImageUrl: String,
    @SerializedName("show_id")
    val showId: String,
    @SerializedName("entity_id")
    val entityId: String,
    @SerializedName("entity_type")
    val entityType: String,
    @SerializedName("status_hex_color")
    val storyHex:String,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("show_title")
    val title: String?,
    @SerializedName("total_plays")
    val totalPlays: Long,
    @SerializedName("on_click_url")
    val onClickUrl: String,
    @SerializedName("cta_text")
    val ctaText: String,
    @SerializedName("place_image")
    val placeholderImage: String?
): Data(), Serializable
