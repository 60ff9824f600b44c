/*
 * Carries an ad's media_meta_data object, marked Serializable along with ImageAdModel.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageAdProps(
    @SerializedName("media_meta_data")
    val mediaMetaData: MediaMetaData,
) : Serializable
