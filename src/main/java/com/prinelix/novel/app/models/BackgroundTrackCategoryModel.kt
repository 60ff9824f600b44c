package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are non-null. The list elements must stay Serializable for this class to serialize.
 */
@StabilityInferred(parameters = 0)
data class BackgroundTrackCategoryModel(
    @c_2("topic_name")
    val title: String,
    @c_2("image_url")
    val iconURL: String,
    @c_2("music_list")
    val musicList: ArrayList<BackgroundTrackListModel>
) : Serializable
