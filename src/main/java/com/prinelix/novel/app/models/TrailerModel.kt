package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is non-null with no default, so each must be given on construction. Duration, editor
 * score and selected are held as strings and only totalPlays is numeric, so convert before doing
 * arithmetic or comparisons.
 */
data class TrailerModel(
    @a_2
    @field:c_2("show_id")
    var showId: String,

    @a_2
    @field:c_2("entity_id")
    var entityId: String,

    @a_2
    @field:c_2("video_url")
    var videoUrl: String,

    @a_2
    @field:c_2("entity_type")
    var entityType: String,

    @a_2
    @field:c_2("duration")
    var duration: String,

    @a_2
    @field:c_2("show_image_url")
    var showImageUrl: String,

    @a_2
    @field:c_2("status_hex_color")
    var statusHexColor: String,

    @a_2
    @field:c_2("editor_score")
    var editorScore: String,

    @a_2
    @field:c_2("show_title")
    var showTitle: String,

    @a_2
    @field:c_2("fullname")
    var fullname: String,

    @a_2
    @field:c_2("created_by")
    var createdBy: String,

    @a_2
    @field:c_2("total_plays")
    var totalPlays: Long,

    @a_2
    @field:c_2("selected")
    var selected: String,

    @a_2
    @field:c_2("image_url")
    var imageUrl: String,

) : Data()
