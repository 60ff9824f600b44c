package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String with no default, so each key is expected in the payload; SerializedName
 * maps the snake_case JSON names.
 */
data class HierarchicalFeedWidgetModel (

    @SerializedName("entity_id")
    val entityId: String,

    @SerializedName("entity_type")
    val entityType: String,

    @SerializedName("image_url")
    val imageUrl: String,

    @SerializedName("header_image_url")
    val headerImageUrl: String,

    @SerializedName("topic_title")
    val topicTitle: String,

    )
