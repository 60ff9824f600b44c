package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.app.models.Data

/**
 * The type string tags which payload sits in the data field for this wrapper.
 */
data class PostUpdateReadingModelWrapper(
        @field:c_2("type") var type: String,
        @field:c_2("data") val model: PostUpdateReadingModel): Data()
