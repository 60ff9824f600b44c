package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The isLastStory property is read from the "is_next_story_available" key, so check its meaning
 * before relying on the name.
 */
data class PrefetchImageAdPostModel(
    @JsonKeyName("story_id")
    val storyId: String?,
    @JsonKeyName("show_id")
    val showId: String?,
    @JsonKeyName("topic_id")
    val topic_id: String?,
    @JsonKeyName("natural_sequence_number")
    val naturalSequenceNumber: Int,
    @JsonKeyName("next_ptr")
    val nextPtr: Int,
    @JsonKeyName("is_unlocked")
    val isUnlocked: Boolean,
    @JsonKeyName("is_next_story_available")
    val isLastStory: Boolean
)
