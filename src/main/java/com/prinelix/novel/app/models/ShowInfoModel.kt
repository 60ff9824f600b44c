package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Property names mirror the JSON keys except imageUrl. topic_ids arrives as a single String, not a
 * list, so any splitting is left to callers.
 */
data class ShowInfoModel(

    @JsonFieldName("show_id")
    val show_id: String,
    @JsonFieldName("show_title")
    val show_title: String,
    @JsonFieldName("created_by")
    val created_by: String,
    @JsonFieldName("language")
    val language: String,
    @JsonFieldName("topic_ids")
    val topic_ids: String,
    @JsonFieldName("image_url")
    val imageUrl: String
)
