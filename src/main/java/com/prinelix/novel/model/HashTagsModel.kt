package com.prinelix.novel.model

import ch.JsonKeyName

/**
 * Maps one JSON object with a required "tag" string; it is non-null.
 */
data class HashTagsModel(
    @JsonKeyName("tag")
    val tag: String
)
