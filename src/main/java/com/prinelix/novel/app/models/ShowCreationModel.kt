package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON key is "story_id" but the property is showId, so renaming keeps the key unchanged.
 */
data class ShowCreationModel(
    @JsonFieldName("story_id")
    var showId: String,
    @JsonFieldName("show_title")
    var title: String,
    @JsonFieldName("image_url")
    var imageurl: String,
    @JsonFieldName("created_by")
    var createdBy: String,
)
