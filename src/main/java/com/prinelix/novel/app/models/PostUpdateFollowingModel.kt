/*
 * Holds a follow post for PostTypeAdapter's "follow" type. It names the acting user ("from_user")
 * and the subject user ("user_info"), lists the follower's top stories, and carries optional stats
 * and a creation-time string.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.StoryStats

data class PostUpdateFollowingModel (
        @SerializedName("post_id")
        val postId: String,
        @SerializedName("from_user")
        val fromUser : UserModel,
        @SerializedName("user_info")
        val subjectUser: UserModel,
        @SerializedName("follower_top_shows")
        val listOfTopShows: List<StoryModel>,
        @SerializedName("stats")
        val postStats: StoryStats?,
        @SerializedName("create_time")
        val createTime : String) : Data()
