/*
 * Pairs a type string with a rated-story post under the JSON keys type and data.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data

/**
 * type is a var, so it can be reassigned after parsing, while model stays fixed.
 */
data class PostUpdateRatedModelWrapper(
    @SerializedName("type")
    var type: String,

    @SerializedName("data")
    val model: PostUpdateRatedModel
):Data()
