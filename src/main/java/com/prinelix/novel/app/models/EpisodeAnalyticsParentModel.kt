package com.prinelix.novel.app.models

import ch.JsonKeyName

/**
 * Wrapper for the "result" object of the analytics response.
 */
data class EpisodeAnalyticsParentModel(
    @JsonKeyName("result")
    var result: EpisodeAnalyticsModel
)
