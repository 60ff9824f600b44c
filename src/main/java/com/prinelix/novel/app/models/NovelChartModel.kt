/*
 * Gson-mapped chart response with a status, a prevUrl field read from the JSON message key, and a
 * nullable result.
 */
package com.prinelix.novel.app.models

import com.prinelix.novel.app.payments.models.ExitRecommendationData
import com.google.gson.annotations.SerializedName

data class NovelChartModel(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("message")
    val prevUrl: String?,
    @SerializedName("result")
    val result: Result?
) {
    /**
     * Entity items reuse ExitRecommendationData.ExitBookModelData, alongside a nullable next
     * string.
     */
    data class Result(
        @SerializedName("entities")
        val entities: ArrayList<ExitRecommendationData.ExitBookModelData>?,
        @SerializedName("next")
        val next: String?
    )
}
