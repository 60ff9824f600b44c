package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * entities is nullable, so callers must handle a missing list.
 */
data class ShowLikeModel(
    @JsonKeyName("entities")
    val entities: List<ShowLikeModelEntity>?
)
