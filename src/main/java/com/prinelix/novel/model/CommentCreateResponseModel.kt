/*
 * Gson model for the comment_id returned after creating a comment.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class CommentCreateResponseModel(
    @SerializedName("comment_id")
    var commentId: String?
)
