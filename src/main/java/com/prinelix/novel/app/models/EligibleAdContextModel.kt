package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Field names follow the JSON keys, not the Kotlin names: isLastStory reads
 * "is_next_story_available" and lastSeekValue reads "listened_story_duration".
 */
data class EligibleAdContextModel(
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
    val isLastStory: Boolean,
    @JsonFieldName("in_daily_schedule")
    val existsInDailySchedule: Boolean,
    @JsonFieldName("listened_story_duration") // Listened duration
    val lastSeekValue: Long
)
