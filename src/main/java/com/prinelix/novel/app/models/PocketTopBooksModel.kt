/*
 * Describes a top-books tab as a Data subtype; imageUrl is read from the icon_url key, and only
 * imageUrl and requestEntityType are declared non-null.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PocketTopBooksModel (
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
