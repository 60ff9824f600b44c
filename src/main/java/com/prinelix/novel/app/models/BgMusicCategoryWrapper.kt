/*
 * Top-level JSON reply for background audio: the music categories, a list of EffectsModel entries,
 * and a flat popular track list read from the music_list key.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class BgMusicCategoryWrapper(
    @SerializedName("bg_musics_cat")
    val cats: List<BackgroundTrackCategoryModel>,
    @SerializedName("effects")
    val effectsList: ArrayList<EffectsModel>,
    @SerializedName("music_list")
    val popular: ArrayList<BackgroundTrackListModel>
) : Serializable
