package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * imageUrl is read from the key "image_s3_unique_key", which ShowPostModel calls imageS3UniqueKey.
 */
data class StoryEditModel(
    @c_2("story_id")
    var storyId: String,
    @c_2("image_s3_unique_key")
    var imageUrl: String?,
    @c_2("story_title")
    var storyTitle: String,
    @c_2("show_id")
    var showId: String,
    @c_2("previous_show_id")
    var previousShowId: String,
    @c_2("story_desc")
    var description: String?,
    @c_2("hash_tags")
    var hashtags: String
)
