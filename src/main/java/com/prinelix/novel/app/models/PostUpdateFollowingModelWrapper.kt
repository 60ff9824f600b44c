package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.models.Data

/**
 * Holds the raw type alongside a follow post model; either may be null.
 */
data class PostUpdateFollowingModelWrapper(
        @JsonKeyName("type")
        var type : String?,
        @JsonKeyName("data")
        val model: PostUpdateFollowingModel?) : Data()
