/*
 * Maps a story's editable fields to snake_case JSON keys through Gson. imageUrl carries the
 * image_s3_unique_key value, and only imageUrl and description are nullable.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class StoryEditModel(
    @SerializedName("story_id")
    var storyId: String,
    @SerializedName("image_s3_unique_key")
    var imageUrl: String?,
    @SerializedName("story_title")
    var storyTitle: String,
    @SerializedName("show_id")
    var showId: String,
    @SerializedName("previous_show_id")
    var previousShowId: String,
    @SerializedName("story_desc")
    var description: String?,
    @SerializedName("hash_tags")
    var hashtags: String
)
