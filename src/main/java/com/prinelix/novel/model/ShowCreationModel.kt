/*
 * Gson fills this from JSON, taking showId from the story_id key and title from show_title.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class ShowCreationModel(
    @SerializedName("story_id")
    var showId: String,
    @SerializedName("show_title")
    var title: String,
    @SerializedName("image_url")
    var imageurl: String,
    @SerializedName("created_by")
    var createdBy: String
)
