/*
 * Describes a ranked list of shows with a header, an icon, a leaderboard image and a topic id, all
 * mapped from JSON keys by Gson.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.models.Data

/**
 * showRank and showViewAll are plain flags, and headerText is the only string declared non-null,
 * while shows and the other strings may be null.
 */
data class PlayerFeedTop50Model(
        @SerializedName("icon_url")
        val iconUrl: String?,

        @SerializedName("show_rank")
        var showRank: Boolean,

        @SerializedName("show_view_all")
        var showViewAll: Boolean,

        @SerializedName("header_text")
        var headerText: String,

        @SerializedName("shows")
        val shows: List<StoryModel>?,

        @SerializedName("topic_id")
        var topicId: String?,

    @SerializedName("leaderboard_image")
    var leaderBoardImage: String?

): Data()
