package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Field names come from the c_2 keys; chapters may be null.
 */
data class ChapterModelWrapper(
    @c_2("chapters")val listOfChapters: List<ChapterModel>?,
    @c_2("next_url") val nextUrl: String,
    @c_2("prev_url") val prevUrl: String
)
