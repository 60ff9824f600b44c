package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Every field is a non-null String, including topic_ids.
 */
data class ShowInfoModel(
    @JsonKeyName("show_id") val show_id: String,
    @JsonKeyName("show_title") val show_title: String,
    @JsonKeyName("created_by") val created_by: String,
    @JsonKeyName("language") val language: String,
    @JsonKeyName("topic_ids") val topic_ids: String,
    @JsonKeyName("image_url") val imageUrl: String,
)
