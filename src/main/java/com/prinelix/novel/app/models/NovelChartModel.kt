package com.prinelix.novel.app.models

import com.prinelix.novel.app.payments.models.ExitRecommendationData
import com.google.gson.annotations.SerializedName as c_2

/**
 * The "message" field is read into prevUrl, so it carries whatever message text the response
 * sends.
 */
data class NovelChartModel(
    @c_2("status")
    val status: Int?,
    @c_2("message")
    val prevUrl: String?,
    @c_2("result")
    val result: Result?
) {
    /**
     * next is nullable.
     */
    data class Result(
        @c_2("entities")
        val entities: ArrayList<ExitRecommendationData.ExitBookModelData>?,
        @c_2("next")
        val next: String?
    )
}
