package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both URLs are non-null, so every instance carries a video URL and a thumbnail URL.
 */
data class PostVideoModel(
    @JsonFieldName("video_url")
    var videoUrl: String,
    @JsonFieldName("thumbnail_url")
    var thumbnailUrl: String,
): Data()
