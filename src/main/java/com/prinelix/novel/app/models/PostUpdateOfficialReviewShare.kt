/*
 * Holds one feed post in which a user shares their review of a story, together with the post's
 * stats and creation time, decoded by Gson through the annotated keys.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.StoryStats

/**
 * Uses the same six JSON keys as PostUpdateRatedModel. It differs only in property names and
 * order, and in declaring stats non-null where that class allows null.
 */
data class PostUpdateOfficialReviewShare(
    @SerializedName("post_id") val postId: String,
    @SerializedName("from_user") val fromUser: UserModel,
    @SerializedName("user_review") val userReview: CommentModel,
    @SerializedName("show_info") val ratedShowModel: StoryModel,
    @SerializedName("stats") val postStats: StoryStats,
    @SerializedName("create_time") val createTime: String
): Data()
