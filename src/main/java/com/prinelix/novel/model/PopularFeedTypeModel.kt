/*
 * Describes one popular-feed tab and is Serializable; callType has no @SerializedName, so Gson
 * reads it under its field name.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PopularFeedTypeModel(
    @SerializedName("topic_id")
    val topicId: String?,
    @SerializedName("tab_title")
    val tabTitle: String?,
    @SerializedName("request_entity_type")
    val requestEntityType: String?,
    val callType: String?,
) : Serializable
