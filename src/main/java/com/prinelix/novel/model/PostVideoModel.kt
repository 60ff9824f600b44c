package com.prinelix.novel.model

import ch.JsonKeyName

/**
 * Both URLs are mutable and non-null, so they can be reassigned after parsing.
 */
data class PostVideoModel(
    @JsonKeyName("video_url")
    var videoUrl: String,
    @JsonKeyName("thumbnail_url")
    var thumbnailUrl: String,
) : Data()
