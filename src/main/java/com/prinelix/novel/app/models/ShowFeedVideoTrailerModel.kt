package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.PostVideoModel
import com.prinelix.novel.model.StoryStats

/**
 * Trailer post shown in a feed; as a Data subtype it can sit alongside other feed items, and only
 * stats may be missing.
 */
data class ShowFeedVideoTrailerModel(
    @JsonKeyName(value = "post_id")
    val postId: String,
    @JsonKeyName(value = "from_user")
    val fromUser: UserModel,
    @JsonKeyName(value = "trailer_model")
    var trailerModel: PostVideoModel,
    @JsonKeyName(value = "stats")
    val postStats: StoryStats?,
    @JsonKeyName(value = "create_time")
    var createTime: String,
    @JsonKeyName(value = "description")
    var description: String
) : Data()
