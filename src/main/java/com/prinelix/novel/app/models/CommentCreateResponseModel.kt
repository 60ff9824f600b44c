/*
 * Gson model carrying a single nullable comment_id string.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class CommentCreateResponseModel(
    @SerializedName("comment_id")
    var commentId: String?)
