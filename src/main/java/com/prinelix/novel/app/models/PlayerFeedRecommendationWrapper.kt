/*
 * Groups a list of stories under the entities JSON key.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * It does not extend Data, and entities may be null rather than empty.
 */
data class PlayerFeedRecommendationWrapper(
        @SerializedName("entities")
        val entities:List<StoryModel>?
)
