package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * count is an Int with no range check here, so zero or negative values pass through.
 */
data class UnlockedEpisodePostModel (
    @field:JsonKeyName("show_id")
    val showId : String,
    @field:JsonKeyName("count")
    val count : Int
)
