package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the created comment under the "result" key.
 */
data class CommentCreateResponseModelWrapper(
    @c_2("result") var result: CommentCreateResponseModel?)
