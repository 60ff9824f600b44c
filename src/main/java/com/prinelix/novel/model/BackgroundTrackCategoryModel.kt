/*
 * Groups a topic's name and icon URL with its tracks, read from the topic_name, image_url and
 * music_list keys.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class BackgroundTrackCategoryModel(
    @SerializedName("topic_name")
    val title: String,
    @SerializedName("image_url")
    val iconURL: String,
    @SerializedName("music_list")
    val musicList: ArrayList<BackgroundTrackListModel>
) : Serializable
