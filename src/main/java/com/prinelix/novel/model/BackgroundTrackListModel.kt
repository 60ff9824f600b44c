/*
 * Pairs a track's title, icon and audio URL from JSON with a local file path.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BackgroundTrackListModel(
    @SerializedName("bgm_title")
    var title: String,
    @SerializedName("image_url")
    var icon: String,
    @SerializedName("bgm_url")
    var music: String,
    var localFilePath: String
) : Serializable {
    /**
     * This is declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isPlaying = false
}
