package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds only the id of a created comment; may be null.
 */
data class CommentCreateResponseModel(
    @c_2("comment_id")
    var commentId: String?)
