/*
 * Describes one promotional feed item that Gson builds from JSON, where each SerializedName
 * annotation binds a JSON key to a property. Renaming a property leaves parsing unchanged, but
 * renaming the string in its annotation breaks the match.
 */
package com.prinelix.novel.app.models

import java.io.Serializable

/**
 * The status_hex_color key lands in storyHex and show_title in title; only title and
 * placeholderImage accept null, and Serializable lets the item be written with Java serialization.
 */
data class PromoFeedModelEntity(
    @com.google.gson.annotations.SerializedName("video_url")
    val videoUrl: String,
    @com.google.gson.annotations.SerializedName("image_url")
    val imageUrl: String,
    @com.google.gson.annotations.SerializedName("show_image_url")
    val showImageUrl: String,
    @com.google.gson.annotations.SerializedName("show_id")
    val showId: String,
    @com.google.gson.annotations.SerializedName("entity_id")
    val entityId: String,
    @com.google.gson.annotations.SerializedName("entity_type")
    val entityType: String,
    @com.google.gson.annotations.SerializedName("status_hex_color")
    val storyHex: String,
    @com.google.gson.annotations.SerializedName("duration")
    val duration: Long,
    @com.google.gson.annotations.SerializedName("show_title")
    val title: String?,
    @com.google.gson.annotations.SerializedName("total_plays")
    val totalPlays: Long,
    @com.google.gson.annotations.SerializedName("on_click_url")
    val onClickUrl: String,
    @com.google.gson.annotations.SerializedName("cta_text")
    val ctaText: String,
    @com.google.gson.annotations.SerializedName("place_image")
    val placeholderImage: String?
): Data(),Serializable
