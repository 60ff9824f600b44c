/*
 * A Gson body that pairs a required show id with an Int count.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class UnlockedEpisodePostModel (
    @field:SerializedName("show_id")
    val showId : String,
    @field:SerializedName("count")
    val count : Int
)
