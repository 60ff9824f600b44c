/*
 * JSON payload for Gson. Note that showId serializes under the key contest_id, alongside the
 * entity identifiers and the integer points to add.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PostRandomScratchModel(
    @SerializedName("contest_id")
    val showId: String,
    @SerializedName("entity_id")
    val entityId: String,
    @SerializedName("entity_type")
    val entityType: String,
    @SerializedName("points_to_add")
    val pointsToAdd: Int
)
