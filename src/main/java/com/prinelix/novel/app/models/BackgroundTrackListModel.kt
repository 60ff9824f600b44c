/*
 * One background track read from JSON; localFilePath has no SerializedName, so Gson maps it under
 * its own name.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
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
     * Because isPlaying is declared in the body, it starts false and is left out of equals,
     * hashCode and copy.
     */
    var isPlaying = false
}
