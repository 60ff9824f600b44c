/*
 * Gson reads a post object under "data" into PostUpdateReadingModel next to a "type" string, which
 * stays reassignable after parsing.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data

data class PostUpdateReadingModelWrapper(
        @field:SerializedName("type") var type: String,
        @field:SerializedName("data") val model: PostUpdateReadingModel): Data()
