package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, including totalPlays as a Long while duration and editorScore stay
 * strings, so a payload missing any key or sending numbers as text for totalPlays can fail to
 * bind. Expose marks each field for both reading and writing.
 */
data class TrailerModel (
    @field:Expose @field:SerializedName("show_id") var showId: String,
    @field:Expose @field:SerializedName("entity_id") var entityId: String,
    @field:Expose @field:SerializedName("video_url") var videoUrl: String,
    @field:Expose @field:SerializedName("entity_type") var entityType: String,
    @field:Expose @field:SerializedName("duration") var duration: String,
    @field:Expose @field:SerializedName("show_image_url") var showImageUrl: String,
    @field:Expose @field:SerializedName("status_hex_color") var statusHexColor: String,
    @field:Expose @field:SerializedName("editor_score") var editorScore: String,
    @field:Expose @field:SerializedName("show_title") var showTitle : String,
    @field:Expose @field:SerializedName("fullname") var fullname: String,
    @field:Expose @field:SerializedName("created_by") var createdBy: String,
    @field:Expose @field:SerializedName("total_plays") var totalPlays: Long,
    @field:Expose @field:SerializedName("selected") var selected: String,
    @field:Expose @field:SerializedName("image_url") var imageUrl: String
):Data()
