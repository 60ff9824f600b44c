package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both showId and previousShowId are sent, so an edit can carry the show before and after a move;
 * imageUrl holds the S3 key.
 */
data class StoryEditModel(
    @JsonFieldName("story_id") var storyId: String,
    @JsonFieldName("image_s3_unique_key") var imageUrl: String?,
    @JsonFieldName("story_title") var storyTitle: String,
    @JsonFieldName("show_id") var showId: String,
    @JsonFieldName("previous_show_id") var previousShowId: String,
    @JsonFieldName("story_desc") var description: String?,
    @JsonFieldName("hash_tags") var hashtags: String
)
