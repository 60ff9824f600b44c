package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is non-null, so a payload missing any annotated key cannot fill it with a proper
 * value.
 */
data class FullScreenPromoEntity(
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
    val storyHex: String,
    @c_2("duration")
    val duration: Long,
    @c_2("fullname")
    val fullname: String,
    @c_2("total_plays")
    val totalPlays: Long,
    @c_2("show_title")
    val title: String,
    @c_2("created_by")
    var createdBy: String,
) : Data(), Serializable
