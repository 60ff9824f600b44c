/*
 * Carries a video URL and thumbnail URL mapped from JSON by Gson.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PostVideoModel(
    @SerializedName("video_url")
    var videoUrl: String,
    @SerializedName("thumbnail_url")
    var thumbnailUrl: String,
): Data()
