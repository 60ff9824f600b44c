/*
 * Describes one trailer entry as Gson reads it from JSON, each property filled from the snake_case
 * key in its SerializedName annotation. Every value is a String except total_plays, which must
 * parse as a whole number into a Long.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The field target puts each name on the backing field Gson reads, and Expose keeps the field when
 * Gson skips unexposed ones.
 */
data class TrailerModel(
    @Expose
    @field:SerializedName("show_id")
    var showId: String,

    @Expose
    @field:SerializedName("entity_id")
    var entityId: String,

    @Expose
    @field:SerializedName("video_url")
    var videoUrl: String,

    @Expose
    @field:SerializedName("entity_type")
    var entityType: String,

    @Expose
    @field:SerializedName("duration")
    var duration: String,

    @Expose
    @field:SerializedName("show_image_url")
    var showImageUrl: String,

    @Expose
    @field:SerializedName("status_hex_color")
    var statusHexColor: String,

    @Expose
    @field:SerializedName("editor_score")
    var editorScore: String,

    @Expose
    @field:SerializedName("show_title")
    var showTitle: String,

    @Expose
    @field:SerializedName("fullname")
    var fullname: String,

    @Expose
    @field:SerializedName("created_by")
    var createdBy: String,

    @Expose
    @field:SerializedName("total_plays")
    var totalPlays: Long,

    @Expose
    @field:SerializedName("selected")
    var selected: String,

    @Expose
    @field:SerializedName("image_url")
    var imageUrl: String,

) : Data()
