/*
 * Holds episode play statistics that Gson reads from the short JSON keys prog, count and percent.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class EpisodeAnalyticsPlayData(
    @SerializedName("prog")
    var progress: Int,
    @SerializedName("count")
    var reach: Int,
    @SerializedName("percent")
    var percent: Int
)
