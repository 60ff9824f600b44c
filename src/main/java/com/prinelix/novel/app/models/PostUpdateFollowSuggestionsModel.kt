/*
 * Holds a follow-suggestions post: its id, the suggested users, and its stats. The list may be
 * null when "recommended_followers" is absent.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.StoryStats

data class PostUpdateFollowSuggestionsModel(
        @SerializedName("post_id")
        val postId : String,
        @SerializedName("recommended_followers")
        val recommendedFollowersList : List<UserModel>?,
        @SerializedName("stats")
        val postStats : StoryStats) : Data()
