/*
 * Gson fills this Data subtype from a post that carries a PostVideoModel under "trailer_model"
 * plus a description, and stats is the only nullable property. trailerModel, createTime and
 * description are var, so they can be replaced after parsing, while the other properties stay
 * fixed.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.PostVideoModel
import com.prinelix.novel.model.StoryStats

data class PostVideoTrailerModel(
        @field:SerializedName("post_id") val postId: String,
        @field:SerializedName("from_user") val fromUser: UserModel,
        @field:SerializedName("trailer_model") var trailerModel: PostVideoModel,
        @field:SerializedName("stats") val postStats: StoryStats?,
        @field:SerializedName("create_time") var createTime: String,
        @field:SerializedName("description") var description: String
) : Data()
