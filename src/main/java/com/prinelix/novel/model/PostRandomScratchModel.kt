package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The showId property is serialized as "contest_id", not "show_id".
 */
data class PostRandomScratchModel(

    @c_2("contest_id")
    val showId: String,

    @c_2("entity_id")
    val entityId: String,

    @c_2("entity_type") val entityType: String,

    @c_2("points_to_add")
    val pointsToAdd: Int

)
