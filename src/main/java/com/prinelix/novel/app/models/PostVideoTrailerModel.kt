package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.PostVideoModel
import com.prinelix.novel.model.StoryStats

/**
 * Only stats is nullable here; trailer model, create time and description are mutable after
 * parsing.
 */
data class PostVideoTrailerModel(
        @field:c_2("post_id") val postId: String,
        @field:c_2("from_user") val fromUser: UserModel,
        @field:c_2("trailer_model") var trailerModel: PostVideoModel,
        @field:c_2("stats") val postStats: StoryStats?,
        @field:c_2("create_time") var createTime: String,
        @field:c_2("description") var description: String
) : Data()
