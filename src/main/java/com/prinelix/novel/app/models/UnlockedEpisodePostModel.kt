package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs a show with a count of episodes; the count is an Int.
 */
data class UnlockedEpisodePostModel (
    @c_2("show_id")
    val showId: String,
    @c_2("count")
    val count: Int
)
