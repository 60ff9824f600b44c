/*
 * Gson wrapper whose nullable result key holds a CommentCreateResponseModel.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class CommentCreateResponseModelWrapper(
    @SerializedName("result") var result: CommentCreateResponseModel?)
