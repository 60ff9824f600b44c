/*
 * Holds the ad context for one story, filled from JSON by Gson through the SerializedName keys;
 * the story, show and topic ids are nullable.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * Fields are filled by JSON key rather than Kotlin name, so lastSeekValue takes
 * listened_story_duration and isLastStory takes is_next_story_available.
 */
data class EligibleAdContextModel(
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
    val isLastStory: Boolean,
    @SerializedName("in_daily_schedule")
    val existsInDailySchedule: Boolean,
    @SerializedName("listened_story_duration") // Listened duration
    val lastSeekValue: Long
)
