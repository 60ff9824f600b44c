package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike the other fields, isExplore has no c_2 key and is neither nullable nor defaulted, so
 * every construction must supply it.
 */
data class FeedTypeModel(
    @field:c_2("title")
    var title: String,
    @field:c_2("api_type")
    var api: String,
    @field:c_2("category")
    var category: String?,
    val isExplore: Boolean,
)
