package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.models.Data

/**
 * Pairs a type string with a rated post. type is a var, so it can change after construction.
 */
data class PostUpdateRatedModelWrapper(
    @JsonKeyName("type")
    var type: String,

    @JsonKeyName("data")
    val model: PostUpdateRatedModel
):Data()
