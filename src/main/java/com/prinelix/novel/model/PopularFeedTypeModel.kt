package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * callType has no JSON key annotation, unlike the other fields; Serializable lets it be passed
 * whole.
 */
data class PopularFeedTypeModel(
    @JsonKeyName("topic_id")
    val topicId: String?,
    @JsonKeyName("tab_title")
    val tabTitle: String?,
    @JsonKeyName("request_entity_type")
    val requestEntityType: String?,
    val callType: String?,
) : Serializable
