package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * The three JSON lists are non-null types, though deserialization may not enforce that.
 */
data class BgMusicCategoryWrapper(
    @c_2("bg_musics_cat")
    val cats: MutableList<BackgroundTrackCategoryModel>,
    @c_2("effects")
    val effectsList: ArrayList<EffectsModel>,
    @c_2("music_list")
    val popular: ArrayList<BackgroundTrackListModel>
) : Serializable
