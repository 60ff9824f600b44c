package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Property imageUrl maps to "icon_url", and requestEntityType is non-null, unlike the other
 * optional strings.
 */
data class PocketTopBooksModel (
    @JsonFieldName("icon_url")
    val imageUrl: String,
    @JsonFieldName("topic_id")
    var topicId: String?,
    @JsonFieldName("leaderboard_image")
    var leaderBoardImage: String?,
    @JsonFieldName("tab_text")
    val tabText: String?,
    @JsonFieldName("header_text")
    val headerText: String?,
    @JsonFieldName("request_entity_type")
    val requestEntityType: String
) : Data()
