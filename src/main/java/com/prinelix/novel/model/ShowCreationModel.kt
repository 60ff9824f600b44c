package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * showId is bound to "story_id", while ShowInfoModel binds "show_id".
 */
data class ShowCreationModel(
    @JsonKeyName("story_id")
    var showId: String,
    @JsonKeyName("show_title")
    var title: String,
    @JsonKeyName("image_url")
    var imageurl: String,
    @JsonKeyName("created_by")
    var createdBy: String
)
