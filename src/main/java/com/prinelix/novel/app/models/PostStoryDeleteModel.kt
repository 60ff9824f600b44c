package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The fields are private, so only serialization reads them; storyId and showId may be null.
 */
data class PostStoryDeleteModel(
    @JsonFieldName("is_disabled")
    private val isDisabled: Boolean,
    @JsonFieldName("story_id")
    private val storyId: String?,
    @JsonFieldName("show_id")
    private val showId: String?,
)
