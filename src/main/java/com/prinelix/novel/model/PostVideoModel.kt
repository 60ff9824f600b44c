/*
 * Gson-mapped payload that pairs a video URL with its thumbnail URL, both reassignable.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName

data class PostVideoModel(
    @SerializedName("video_url")
    var videoUrl: String,
    @SerializedName("thumbnail_url")
    var thumbnailUrl: String,
) : Data()
