/*
 * Request body that sends the points to add to an entity under a contest.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class PostRandomScratchModel(

    @SerializedName("contest_id")
    val showId: String,

    @SerializedName("entity_id")
    val entityId: String,

    @SerializedName("entity_type") val entityType: String,

    @SerializedName("points_to_add")
    val pointsToAdd: Int

)
