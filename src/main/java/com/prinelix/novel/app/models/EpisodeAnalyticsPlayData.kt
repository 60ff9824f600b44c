package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * JSON keys are shortened, so "count" fills reach and "prog" fills progress.
 */
data class EpisodeAnalyticsPlayData(
    @JsonFieldName("prog")
    var progress: Int,
    @JsonFieldName("count")
    var reach: Int,
    @JsonFieldName("percent")
    var percent: Int
)
