/*
 * Gson maps a feed post here, pairing the posting user with a video trailer, optional stats, a
 * creation time and a description. Of these fields only postStats is nullable. Extending Data lets
 * the post be used wherever a Data value is expected.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.PostVideoModel
import com.prinelix.novel.model.StoryStats

data class ShowFeedVideoTrailerModel(
    @SerializedName(value = "post_id")
    val postId: String,
    @SerializedName(value = "from_user")
    val fromUser: UserModel,
    @SerializedName(value = "trailer_model")
    var trailerModel: PostVideoModel,
    @SerializedName(value = "stats")
    val postStats: StoryStats?,
    @SerializedName(value = "create_time")
    var createTime: String,
    @SerializedName(value = "description")
    var description: String
) : Data()
