/*
 * Wraps media metadata that Gson reads from the JSON key media_meta_data.
 */
package com.prinelix.novel.app.ads.model

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.model.MediaMetaData

data class ImageAdProps(
    @SerializedName("media_meta_data") val mediaMetaData: MediaMetaData
)
