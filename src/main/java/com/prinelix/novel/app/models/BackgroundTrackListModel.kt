package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

@StabilityInferred(parameters = 0)
data class BackgroundTrackListModel(
    @c_2("bgm_title")
    var title: String,
    @c_2("image_url")
    var icon: String,
    @c_2("bgm_url")
    var music: String,
    var localFilePath: String
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var isPlaying = false
}
