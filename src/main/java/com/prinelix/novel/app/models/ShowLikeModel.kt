/*
 * Holds the entities array, which is nullable, so a missing key leaves it null.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ShowLikeModel(
    @SerializedName("entities")
    val entities: List<ShowLikeModelEntity>?
)
