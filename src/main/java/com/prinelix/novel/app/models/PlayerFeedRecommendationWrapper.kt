package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Entities may be null, so callers must handle a missing list as well as an empty one.
 */
data class PlayerFeedRecommendationWrapper(
        @JsonKeyName("entities")
        val entities:List<StoryModel>?
)
