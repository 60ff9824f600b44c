package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * popular holds the same element type as each category's musicList.
 */
@StabilityInferred(parameters = 0)
data class BgMusicCategoryWrapper(
    @c_2("bg_musics_cat")
    val cats: List<BackgroundTrackCategoryModel>,
    @c_2("effects")
    val effectsList: ArrayList<EffectsModel>,
    @c_2("music_list")
    val popular: ArrayList<BackgroundTrackListModel>
) : Serializable
