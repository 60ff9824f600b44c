/*
 * One background-music category read from JSON: its topic name, its image link and the tracks in
 * it, kept Serializable so it can be passed whole.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class BackgroundTrackCategoryModel(
    @SerializedName("topic_name")
    val title: String,
    @SerializedName("image_url")
    val iconURL: String,
    @SerializedName("music_list")
    val musicList: ArrayList<BackgroundTrackListModel>
) : Serializable
