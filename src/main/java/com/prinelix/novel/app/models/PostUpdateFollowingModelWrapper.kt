/*
 * Pairs a raw type string with an optional PostUpdateFollowingModel, both read from JSON.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data

data class PostUpdateFollowingModelWrapper(
        @SerializedName("type")
        var type : String?,
        @SerializedName("data")
        val model: PostUpdateFollowingModel?) : Data()
