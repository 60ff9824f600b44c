package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

import com.prinelix.novel.app.models.Data

/**
 * Only iconUrl and shows are read-only; rank, view-all, header, topic and leaderboard image can be
 * changed after parsing.
 */
data class PlayerFeedTop50Model(
        @JsonKeyName("icon_url")
        val iconUrl: String?,

        @JsonKeyName("show_rank")
        var showRank: Boolean,

        @JsonKeyName("show_view_all")
        var showViewAll: Boolean,

        @JsonKeyName("header_text")
        var headerText: String,

        @JsonKeyName("shows")
        val shows: List<StoryModel>?,

        @JsonKeyName("topic_id")
        var topicId: String?,

    @JsonKeyName("leaderboard_image")
    var leaderBoardImage: String?

): Data()
