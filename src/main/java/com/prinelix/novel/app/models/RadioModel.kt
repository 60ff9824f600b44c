package com.prinelix.novel.app.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Extends Data and is Serializable; all three fields are required non-null strings without
 * defaults.
 */
data class RadioModel(
        @JsonFieldName("channel_name")
        var channelName: String,
        @JsonFieldName("stream_url")
        var streamUrl: String,
        @JsonFieldName("channel_image")
        var channelImage: String

) : Data(), Serializable
