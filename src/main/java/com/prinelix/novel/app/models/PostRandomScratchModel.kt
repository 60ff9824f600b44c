package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The contest_id value goes in showId; the JSON key, not the property name, is what the server
 * sees.
 */
data class PostRandomScratchModel(
    @JsonFieldName("contest_id")
    val showId: String,
    @JsonFieldName("entity_id")
    val entityId: String,
    @JsonFieldName("entity_type")
    val entityType: String,
    @JsonFieldName("points_to_add")
    val pointsToAdd: Int
)
