package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Private fields are read only through serialization; storyId and showId may be null.
 */
data class PostStoryDeleteModel(
    @c_2("is_disabled") private val isDisabled: Boolean,
    @c_2("story_id") private val storyId: String?,
    @c_2("show_id") private val showId: String?
)
