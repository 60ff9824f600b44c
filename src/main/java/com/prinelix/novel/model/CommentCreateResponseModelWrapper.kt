/*
 * Gson wrapper mapping the JSON "result" object to CommentCreateResponseModel.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class CommentCreateResponseModelWrapper(
    @SerializedName("result")
    var result: CommentCreateResponseModel?
)
