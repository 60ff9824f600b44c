/*
 * Gson model that places a story within a show, holding its ids, natural sequence number, next
 * pointer and unlock state.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * The property isLastStory is filled from the JSON key is_next_story_available.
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
