package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Wrapper for the "result" object of the analytics response.
 */
data class EpisodeAnalyticsParentModel(
    @JsonKeyName("result")
    var result: EpisodeAnalyticsModel
)
