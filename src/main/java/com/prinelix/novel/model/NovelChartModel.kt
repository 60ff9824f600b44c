/*
 * Gson maps a chart response here: the JSON "message" key is read into prevUrl, and result carries
 * book entities plus a next string.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class NovelChartModel(
    @SerializedName("status") val status: Int?,
    @SerializedName("message") val prevUrl: String?,
    @SerializedName("result") val result: Result?
) {
    data class Result(
        @SerializedName("entities") val entities: ArrayList<ExitRecommendationData.ExitBookModelData>?,
        @SerializedName("next") val next: String?,
    )
}
