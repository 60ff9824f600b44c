/*
 * Describes one popular-feed tab and implements Serializable; callType has no SerializedName, so
 * Gson uses the key callType by default.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PopularFeedTypeModel(
    @SerializedName("topic_id")
    val topicId: String?,
    @SerializedName("tab_title")
    val tabTitle: String?,
    @SerializedName("request_entity_type")
    val requestEntityType: String?,
    val callType: String?
): Serializable
