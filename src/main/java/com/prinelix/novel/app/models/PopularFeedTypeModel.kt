package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.io.Serializable

/**
 * callType has no wire name annotation, so it keeps its own property name.
 */
data class PopularFeedTypeModel(
    @JsonFieldName("topic_id")
    val topicId: String?,
    @JsonFieldName("tab_title")
    val tabTitle: String?,
    @JsonFieldName("request_entity_type")
    val requestEntityType: String?,
    val callType: String?
): Serializable
