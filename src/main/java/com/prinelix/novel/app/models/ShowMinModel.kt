/*
 * Holds a summary of one show, filled by Gson from the JSON keys named in each SerializedName, and
 * Serializable so it can be stored or passed as one object.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.StoryStats
import java.io.Serializable

/**
 * Only the image URL and author info are nullable types; author info defaults to null when omitted
 * in Kotlin.
 */
data class ShowMinModel(
    @SerializedName("sort_order")
    var sortOrder: String,

    @SerializedName("show_id")
    var showId: String,

    @SerializedName("show_name")
    var showName: String,

    @SerializedName("show_episode_count")
    var showEpisodeCount: Int,

    @SerializedName("completed")
    var isCompleted: Boolean,

    @SerializedName("is_audiobook")
    var isAudioBook: Boolean,

    @SerializedName("show_image_url")
    var showImageUrl: String?,

    @SerializedName("user_model")
    var userModel: UserModel,

    @SerializedName("story_stats")
    var storyStats: StoryStats,

    @SerializedName("author_info")
    var authorModel: UserModel? = null

) : Serializable
