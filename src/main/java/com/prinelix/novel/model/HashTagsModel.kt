package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Maps one JSON object with a required "tag" string; it is non-null.
 */
data class HashTagsModel(
    @JsonKeyName("tag")
    val tag: String
)
