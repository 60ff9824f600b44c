package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.StoryStats

/**
 * Carries the suggested users for a follow suggestion post; the list may be absent.
 */
data class PostUpdateFollowSuggestionsModel(
        @JsonKeyName("post_id")
        val postId : String,
        @JsonKeyName("recommended_followers")
        val recommendedFollowersList : List<UserModel>?,
        @JsonKeyName("stats")
        val postStats : StoryStats) : Data()
