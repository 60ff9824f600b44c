/*
 * Holds three mutable play statistics that Gson maps from the JSON keys prog, count and percent.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class EpisodeAnalyticsPlayData(
    @SerializedName("prog")
    var progress: Int, @SerializedName("count")
    var reach: Int, @SerializedName("percent")
    var percent: Int
)
