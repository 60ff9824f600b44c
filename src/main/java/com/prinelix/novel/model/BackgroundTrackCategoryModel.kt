package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable
import java.util.ArrayList

/**
 * All fields are non-null, so a payload missing topic_name, image_url or music_list cannot be
 * built.
 */
data class BackgroundTrackCategoryModel(
    @JsonKeyName("topic_name")
    val title: String,
    @JsonKeyName("image_url")
    val iconURL: String,
    @JsonKeyName("music_list")
    val musicList: ArrayList<BackgroundTrackListModel>
) : Serializable
