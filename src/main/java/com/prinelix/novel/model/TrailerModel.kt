package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.Expose as JsonExposed
import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Every field is non-null, including totalPlays as a Long while duration and editorScore stay
 * strings, so a payload missing any key or sending numbers as text for totalPlays can fail to
 * bind. JsonExposed marks each field for both reading and writing.
 */
data class TrailerModel (
    @field:JsonExposed @field:JsonKeyName("show_id") var showId: String,
    @field:JsonExposed @field:JsonKeyName("entity_id") var entityId: String,
    @field:JsonExposed @field:JsonKeyName("video_url") var videoUrl: String,
    @field:JsonExposed @field:JsonKeyName("entity_type") var entityType: String,
    @field:JsonExposed @field:JsonKeyName("duration") var duration: String,
    @field:JsonExposed @field:JsonKeyName("show_image_url") var showImageUrl: String,
    @field:JsonExposed @field:JsonKeyName("status_hex_color") var statusHexColor: String,
    @field:JsonExposed @field:JsonKeyName("editor_score") var editorScore: String,
    @field:JsonExposed @field:JsonKeyName("show_title") var showTitle : String,
    @field:JsonExposed @field:JsonKeyName("fullname") var fullname: String,
    @field:JsonExposed @field:JsonKeyName("created_by") var createdBy: String,
    @field:JsonExposed @field:JsonKeyName("total_plays") var totalPlays: Long,
    @field:JsonExposed @field:JsonKeyName("selected") var selected: String,
    @field:JsonExposed @field:JsonKeyName("image_url") var imageUrl: String
):Data()
