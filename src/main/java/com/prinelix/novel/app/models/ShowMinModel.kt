package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.model.StoryStats
import java.io.Serializable

/**
 * Every constructor parameter except authorModel has no default, so a payload missing any of them
 * cannot build this model; author_info may be absent and then stays null. Serializable needs
 * UserModel and StoryStats to be Serializable too.
 */
data class ShowMinModel(
    @JsonKeyName("sort_order")
    var sortOrder: String,

    @JsonKeyName("show_id")
    var showId: String,

    @JsonKeyName("show_name")
    var showName: String,

    @JsonKeyName("show_episode_count")
    var showEpisodeCount: Int,

    @JsonKeyName("completed")
    var isCompleted: Boolean,

    @JsonKeyName("is_audiobook")
    var isAudioBook: Boolean,

    @JsonKeyName("show_image_url")
    var showImageUrl: String?,

    @JsonKeyName("user_model")
    var userModel: UserModel,

    @JsonKeyName("story_stats")
    var storyStats: StoryStats,

    @JsonKeyName("author_info")
    var authorModel: UserModel? = null

) : Serializable
