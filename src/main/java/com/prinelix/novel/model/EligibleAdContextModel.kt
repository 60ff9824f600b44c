/*
 * Carries one Gson-mapped JSON record of a story's ids, position numbers, unlock and schedule
 * flags, and listened duration.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * Gson binds properties by their annotated keys, so a Kotlin name need not match its JSON key.
 */
data class EligibleAdContextModel(
    @SerializedName("story_id") val storyId:String?
    , @SerializedName("show_id") val showId:String?
    , @SerializedName("topic_id") val topic_id:String?
    , @SerializedName("natural_sequence_number") val naturalSequenceNumber:Int
    , @SerializedName("next_ptr") val nextPtr:Int
    , @SerializedName("is_unlocked") val isUnlocked:Boolean
    , @SerializedName("is_next_story_available") val isLastStory:Boolean
    , @SerializedName("in_daily_schedule") val existsInDailySchedule:Boolean
    , @SerializedName("listened_story_duration") val lastSeekValue:Long
)
