package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * This extends Data, so it can be passed wherever a Data payload is expected, carrying only
 * post_id.
 */
data class PostUpdateFindFriends(
    @JsonFieldName("post_id")
    val postId: String
) : Data()
