/*
 * Describes a top-books tab as Gson reads it: an icon URL, an optional leaderboard image and
 * optional tab and header texts, plus the topic id and the request entity type.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PocketTopBooksModel(
    @SerializedName("icon_url")
    val imageUrl: String,
    @SerializedName("topic_id")
    var topicId: String?,
    @SerializedName("leaderboard_image")
    var leaderBoardImage: String?,
    @SerializedName("tab_text")
    val tabText: String?,
    @SerializedName("header_text")
    val headerText: String?,
    @SerializedName("request_entity_type")
    val requestEntityType: String
) : Data()
