package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, isExplore has no SerializedName key and is neither nullable nor defaulted, so
 * every construction must supply it.
 */
data class FeedTypeModel(
    @field:SerializedName("title")
    var title: String,
    @field:SerializedName("api_type")
    var api: String,
    @field:SerializedName("category")
    var category: String?,
    val isExplore: Boolean,
)
