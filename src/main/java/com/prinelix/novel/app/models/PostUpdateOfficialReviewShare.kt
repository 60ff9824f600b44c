package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.StoryStats

/**
 * Post sharing a user's review of a show. Every field is non-null here, so stats is required,
 * unlike in PostUpdateRatedModel. create_time stays an unparsed string.
 */
data class PostUpdateOfficialReviewShare(
    @JsonKeyName("post_id") val postId: String,
    @JsonKeyName("from_user") val fromUser: UserModel,
    @JsonKeyName("user_review") val userReview: CommentModel,
    @JsonKeyName("show_info") val ratedShowModel: StoryModel,
    @JsonKeyName("stats") val postStats: StoryStats,
    @JsonKeyName("create_time") val createTime: String
): Data()
