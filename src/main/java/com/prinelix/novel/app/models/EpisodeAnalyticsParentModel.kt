/*
 * Wraps the episode analytics object found under the JSON key "result".
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class EpisodeAnalyticsParentModel(
    @SerializedName("result")
    var result: EpisodeAnalyticsModel
)
