/*
 * Carries a story's edit data for Gson, keeping show_id and previous_show_id side by side in one
 * object.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * imageUrl is filled from the image_s3_unique_key key, not a URL-named key.
 */
data class StoryEditModel(
    @SerializedName("story_id") var storyId: String,
    @SerializedName("image_s3_unique_key") var imageUrl: String?,
    @SerializedName("story_title") var storyTitle: String,
    @SerializedName("show_id") var showId: String,
    @SerializedName("previous_show_id") var previousShowId: String,
    @SerializedName("story_desc") var description: String?,
    @SerializedName("hash_tags") var hashtags: String
)
