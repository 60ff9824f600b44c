package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.StoryStats

/**
 * Post for a rated show. stats is nullable here, unlike in the other post types, so readers must
 * handle its absence.
 */
data class PostUpdateRatedModel(
    @JsonKeyName("post_id") val postId: String,
    @JsonKeyName("from_user") val fromUser: UserModel,
    @JsonKeyName("show_info") val readShow: StoryModel,
    @JsonKeyName("user_review") val givenReview: CommentModel,
    @JsonKeyName("stats") val postStats: StoryStats?,
    @JsonKeyName("create_time") val createTime: String
) : Data()
