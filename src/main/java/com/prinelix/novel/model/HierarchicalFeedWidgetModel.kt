/*
 * Models one feed widget, mapping snake_case JSON keys to camelCase properties. Gson fills these
 * fields reflectively, so a missing key can still leave a null despite the non-null types.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class HierarchicalFeedWidgetModel(
    @SerializedName ("entity_id")
    val entityId: String,
    @SerializedName ("entity_type")
    val entityType: String,
    @SerializedName ("image_url")
    val imageUrl: String,
    @SerializedName ("header_image_url")
    val headerImageUrl: String,
    @SerializedName ("topic_title")
    val topicTitle: String
)
