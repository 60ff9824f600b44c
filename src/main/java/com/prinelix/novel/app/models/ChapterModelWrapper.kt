package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * Field names come from the SerializedName keys; chapters may be null.
 */
data class ChapterModelWrapper(
    @SerializedName("chapters")val listOfChapters: List<ChapterModel>?,
    @SerializedName("next_url") val nextUrl: String,
    @SerializedName("prev_url") val prevUrl: String
)
