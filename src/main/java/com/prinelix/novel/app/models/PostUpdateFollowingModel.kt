package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.StoryStats

/**
 * Post stating that one user followed another; the top shows list and create time are non-null in
 * Kotlin but are not checked when filled by reflection.
 */
data class PostUpdateFollowingModel (
        @JsonKeyName("post_id")
        val postId: String,
        @JsonKeyName("from_user")
        val fromUser : UserModel,
        @JsonKeyName("user_info")
        val subjectUser: UserModel,
        @JsonKeyName("follower_top_shows")
        val listOfTopShows: List<StoryModel>,
        @JsonKeyName("stats")
        val postStats: StoryStats?,
        @JsonKeyName("create_time")
        val createTime : String) : Data()
