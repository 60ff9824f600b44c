package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * All five keys are non-null strings, so each must be present in every widget's JSON object.
 */
data class HierarchicalFeedWidgetModel(
    @JsonKeyName ("entity_id")
    val entityId: String,
    @JsonKeyName ("entity_type")
    val entityType: String,
    @JsonKeyName ("image_url")
    val imageUrl: String,
    @JsonKeyName ("header_image_url")
    val headerImageUrl: String,
    @JsonKeyName ("topic_title")
    val topicTitle: String
)
