package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * result is nullable; callers must handle a missing result object before reading commentId.
 */
data class CommentCreateResponseModelWrapper(
    @c_2("result")
    var result: CommentCreateResponseModel?
)
