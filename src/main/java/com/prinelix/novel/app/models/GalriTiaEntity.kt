/*
 * Models one topic entity that Gson fills from JSON keys in snake case, including its tab text,
 * images and story count.
 */
package com.prinelix.novel.app.models

import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes each constructor field to the parcel, and storyCount stays a String, so callers
 * must parse it themselves.
 */
@Parcelize
data class GalriTiaEntity(
    @SerializedName("entity_type")
    val entityType: String,

    @SerializedName("header_text")
    val headerText: String,

    @SerializedName("icon_url")
    val iconUrl: String,

    @SerializedName("leaderboard_image")
    val leaderboardImage: String,

    @SerializedName("tab_text")
    val tabText: String,

    @SerializedName("topic_id")
    val topicId: String,

    @SerializedName("story_count")
    val storyCount: String,
) : Data(), Serializable, Parcelable
