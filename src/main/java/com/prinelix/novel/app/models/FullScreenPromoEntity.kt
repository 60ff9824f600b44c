/*
 * Describes one full-screen promo item as Gson reads it from JSON, with each property bound to a
 * snake_case key; it extends Data and is Java-serializable.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Some names differ from their keys: storyHex reads status_hex_color and title reads show_title.
 * createdBy is the only var, so it alone can be reassigned after parsing.
 */
@StabilityInferred(parameters = 0)
data class FullScreenPromoEntity(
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
    val storyHex: String,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("fullname")
    val fullname: String,
    @SerializedName("total_plays")
    val totalPlays: Long,
    @SerializedName("show_title")
    val title: String,
    @SerializedName("created_by")
    var createdBy: String,
) : Data(), Serializable
