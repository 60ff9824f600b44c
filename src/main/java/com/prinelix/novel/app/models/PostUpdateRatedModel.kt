/*
 * Holds one feed post in which a user rates a story, with the review they wrote, the post's stats
 * and its creation time, as decoded by Gson.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.StoryStats

/**
 * postStats is the one nullable property here, so a payload may leave out or null the stats key
 * and callers must check it before use.
 */
data class PostUpdateRatedModel(
    @SerializedName("post_id") val postId: String,
    @SerializedName("from_user") val fromUser: UserModel,
    @SerializedName("show_info") val readShow: StoryModel,
    @SerializedName("user_review") val givenReview: CommentModel,
    @SerializedName("stats") val postStats: StoryStats?,
    @SerializedName("create_time") val createTime: String
) : Data()
