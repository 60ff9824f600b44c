/*
 * Gson fills this Data subtype from a JSON post object. Each property binds to the snake_case key
 * named in its annotation, and stats is the only nullable property.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.StoryStats

data class PostUpdateReadingModel(
        @field:SerializedName("post_id") val postId: String,
        @field:SerializedName("from_user") val fromUser: UserModel,
        @field:SerializedName("show_info") val readShow: StoryModel,
        @field:SerializedName("stats") val postStats: StoryStats?,
        @field:SerializedName("create_time") val createTime: String
) : Data()
