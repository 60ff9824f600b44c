/*
 * The nullable list lets Gson leave entities null when the JSON has no entities key.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class ShowLikeModel(
    @SerializedName("entities")
    val entities: List<ShowLikeModelEntity>?
)
