/*
 * Properties are private, so only Gson reflection reads them, and story_id and show_id may be
 * null.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PostStoryDeleteModel(
    @SerializedName("is_disabled")
    private val isDisabled: Boolean,
    @SerializedName("story_id")
    private val storyId: String?,
    @SerializedName("show_id")
    private val showId: String?,
)
