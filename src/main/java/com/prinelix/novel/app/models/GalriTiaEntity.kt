package com.prinelix.novel.app.models

import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonFieldName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalriTiaEntity(
    @JsonFieldName("entity_type")
    val entityType: String,

    @JsonFieldName("header_text")
    val headerText: String,

    @JsonFieldName("icon_url")
    val iconUrl: String,

    @JsonFieldName("leaderboard_image")
    val leaderboardImage: String,

    @JsonFieldName("tab_text")
    val tabText: String,

    @JsonFieldName("topic_id")
    val topicId: String,

    @JsonFieldName("story_count")
    val storyCount: String,
) : Data(), Serializable, Parcelable
