/*
 * Gson fills this Data subtype from a post object whose keys and property types match
 * PostUpdateReadingModel exactly. As a separate class, it can still be told apart from that one by
 * type checks.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.StoryStats

data class PostUpdateUploadedModel(
        @field:SerializedName("post_id") val postId: String,
        @field:SerializedName("from_user") val fromUser: UserModel,
        @field:SerializedName("show_info") val readShow: StoryModel,
        @field:SerializedName("stats") val postStats: StoryStats?,
        @field:SerializedName("create_time") val createTime: String
) : Data()
