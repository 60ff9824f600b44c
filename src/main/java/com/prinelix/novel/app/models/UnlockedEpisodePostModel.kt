/*
 * Sends a show id and a count under the show_id and count keys.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class UnlockedEpisodePostModel (
    @SerializedName("show_id")
    val showId: String,
    @SerializedName("count")
    val count: Int
)
