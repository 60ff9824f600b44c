/*
 * Holds one feed entry that Gson reads from JSON.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class FeedTypeModel(
    @field:SerializedName("title") var title: String,
    @field:SerializedName("api_type") var api: String,
    @field:SerializedName("category") var category: String?,
    val isExplore: Boolean,
)
