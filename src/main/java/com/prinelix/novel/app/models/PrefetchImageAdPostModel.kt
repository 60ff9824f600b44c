/*
 * Gson-mapped story position record with ids, sequence number, next pointer and unlock state.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * isLastStory takes its value from the is_next_story_available key, and all three ids may be null.
 */
data class PrefetchImageAdPostModel(
    @SerializedName("story_id")
    val storyId: String?,
    @SerializedName("show_id")
    val showId: String?,
    @SerializedName("topic_id")
    val topic_id: String?,
    @SerializedName("natural_sequence_number")
    val naturalSequenceNumber: Int,
    @SerializedName("next_ptr")
    val nextPtr: Int,
    @SerializedName("is_unlocked")
    val isUnlocked: Boolean,
    @SerializedName("is_next_story_available")
    val isLastStory: Boolean
)
