/*
 * Wraps the media_meta_data object found under an ad's props key, and is Serializable alongside
 * ImageAdModel.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.MediaMetaData
import java.io.Serializable

data class ImageAdProps(

    @SerializedName("media_meta_data")
    val mediaMetaData: MediaMetaData
) : Serializable
