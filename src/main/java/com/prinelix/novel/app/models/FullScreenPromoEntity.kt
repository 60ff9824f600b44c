package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Property names differ from JSON keys in places, so storyHex reads "status_hex_color" and title
 * reads "show_title"; renaming a property never changes its wire key. Serializable lets the entity
 * travel in a Bundle or Intent.
 */
@StabilityInferred(parameters = 0)
data class FullScreenPromoEntity(
    @JsonFieldName("video_url")
    val videoUrl: String,
    @JsonFieldName("image_url")
    val imageUrl: String,
    @JsonFieldName("show_image_url")
    val showImageUrl: String,
    @JsonFieldName("show_id")
    val showId: String,
    @JsonFieldName("entity_id")
    val entityId: String,
    @JsonFieldName("entity_type")
    val entityType: String,
    @JsonFieldName("status_hex_color")
    val storyHex: String,
    @JsonFieldName("duration")
    val duration: Long,
    @JsonFieldName("fullname")
    val fullname: String,
    @JsonFieldName("total_plays")
    val totalPlays: Long,
    @JsonFieldName("show_title")
    val title: String,
    @JsonFieldName("created_by")
    var createdBy: String,
) : Data(), Serializable
