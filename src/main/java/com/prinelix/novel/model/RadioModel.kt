/*
 * Holds one radio channel parsed by Gson, mapping the snake_case JSON keys to name, stream URL and
 * image fields.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RadioModel(
        @SerializedName("channel_name")
        var channelName: String,

        @SerializedName("stream_url")
        var streamUrl: String,

        @SerializedName("channel_image")
        var channelImage: String
):Data(), Serializable
