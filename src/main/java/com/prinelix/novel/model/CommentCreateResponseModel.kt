package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * commentId is nullable, so a response without a comment_id key still parses.
 */
data class CommentCreateResponseModel(
    @c_2("comment_id")
    var commentId: String?
)
