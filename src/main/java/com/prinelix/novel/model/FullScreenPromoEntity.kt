/*
 * Maps one full-screen promo item from JSON through Gson's SerializedName keys. It extends Data
 * and is Serializable, so it can be passed wherever Data is expected or put in a Bundle. Each
 * field is non-null in Kotlin.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import java.io.Serializable

import com.google.gson.annotations.SerializedName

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
