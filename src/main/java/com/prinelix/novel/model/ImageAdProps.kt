package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * mediaMetaData is declared non-null, so code reading it assumes the props object always carries
 * that key.
 */
data class ImageAdProps(
    @c_2("media_meta_data")
    val mediaMetaData: MediaMetaData,
) : Serializable
