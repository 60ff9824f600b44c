package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The property imageUrl reads the "icon_url" key, not "image_url"; requestEntityType is non-null.
 */
@Keep
data class PocketTopBooksModel(
    @JsonKeyName("icon_url")
    val imageUrl: String,
    @JsonKeyName("topic_id")
    var topicId: String?,
    @JsonKeyName("leaderboard_image")
    var leaderBoardImage: String?,
    @JsonKeyName("tab_text")
    val tabText: String?,
    @JsonKeyName("header_text")
    val headerText: String?,
    @JsonKeyName("request_entity_type")
    val requestEntityType: String
) : Data()
