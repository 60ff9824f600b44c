/*
 * Holds background music categories, sound effects and a popular track list; popular is read from
 * the "music_list" key.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BgMusicCategoryWrapper(
    @SerializedName("bg_musics_cat")
    val cats: MutableList<BackgroundTrackCategoryModel>,
    @SerializedName("effects")
    val effectsList: ArrayList<EffectsModel>,
    @SerializedName("music_list")
    val popular: ArrayList<BackgroundTrackListModel>
) : Serializable
