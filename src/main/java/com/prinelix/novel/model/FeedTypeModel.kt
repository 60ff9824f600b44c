package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * isExplore has no key annotation, so it is serialized under its own property name.
 */
data class FeedTypeModel(
    @field:JsonKeyName("title") var title: String,
    @field:JsonKeyName("api_type") var api: String,
    @field:JsonKeyName("category") var category: String?,
    val isExplore: Boolean,
)
