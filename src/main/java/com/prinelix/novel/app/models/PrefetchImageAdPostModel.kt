package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * isLastStory holds the value of the is_next_story_available field, whatever its name suggests.
 */
data class PrefetchImageAdPostModel(
    @JsonFieldName("story_id")
    val storyId: String?,
    @JsonFieldName("show_id")
    val showId: String?,
    @JsonFieldName("topic_id")
    val topic_id: String?,
    @JsonFieldName("natural_sequence_number")
    val naturalSequenceNumber: Int,
    @JsonFieldName("next_ptr")
    val nextPtr: Int,
    @JsonFieldName("is_unlocked")
    val isUnlocked: Boolean,
    @JsonFieldName("is_next_story_available")
    val isLastStory: Boolean
)
