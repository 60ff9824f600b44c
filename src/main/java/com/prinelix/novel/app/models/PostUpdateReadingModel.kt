package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.StoryStats

/**
 * Nullable stats lets a payload without a stats block still parse; the other fields are non-null
 * types.
 */
data class PostUpdateReadingModel(
        @field:c_2("post_id") val postId: String,
        @field:c_2("from_user") val fromUser: UserModel,
        @field:c_2("show_info") val readShow: StoryModel,
        @field:c_2("stats") val postStats: StoryStats?,
        @field:c_2("create_time") val createTime: String
) : Data()
