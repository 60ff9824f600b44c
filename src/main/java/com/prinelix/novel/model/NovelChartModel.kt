package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The "message" field from the response is exposed under the name prevUrl.
 */
data class NovelChartModel(
    @JsonKeyName("status") val status: Int?,
    @JsonKeyName("message") val prevUrl: String?,
    @JsonKeyName("result") val result: Result?
) {
    data class Result(
        @JsonKeyName("entities") val entities: ArrayList<ExitRecommendationData.ExitBookModelData>?,
        @JsonKeyName("next") val next: String?,
    )
}
