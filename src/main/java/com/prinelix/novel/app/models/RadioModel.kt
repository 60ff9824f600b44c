/*
 * Describes a radio channel by its name, stream URL and image for Gson, extending Data and being
 * Serializable.
 */
package com.prinelix.novel.app.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class RadioModel(
        @SerializedName("channel_name")
        var channelName: String,
        @SerializedName("stream_url")
        var streamUrl: String,
        @SerializedName("channel_image")
        var channelImage: String

) : Data(), Serializable
