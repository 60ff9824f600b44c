/*
 * Request body that sets the disabled flag on a story within a show. Both ids are nullable.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class PostStoryDeleteModel(
    @SerializedName("is_disabled") private val isDisabled: Boolean,
    @SerializedName("story_id") private val storyId: String?,
    @SerializedName("show_id") private val showId: String?
)
