package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is a non-null String with no default, so each key is expected in the payload; c_2
 * maps the snake_case JSON names.
 */
data class HierarchicalFeedWidgetModel (

    @c_2("entity_id")
    val entityId: String,

    @c_2("entity_type")
    val entityType: String,

    @c_2("image_url")
    val imageUrl: String,

    @c_2("header_image_url")
    val headerImageUrl: String,

    @c_2("topic_title")
    val topicTitle: String,

    )
