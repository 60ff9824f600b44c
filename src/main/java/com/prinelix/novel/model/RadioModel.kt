package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Subclasses Data and implements Serializable, so it fits wherever either type is expected.
 */
data class RadioModel(
        @c_2("channel_name")
        var channelName: String,

        @c_2("stream_url")
        var streamUrl: String,

        @c_2("channel_image")
        var channelImage: String
):Data(), Serializable
