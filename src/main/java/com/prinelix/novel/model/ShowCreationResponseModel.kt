/*
 * Gson reads the JSON result array into storyInfo, one ShowInfo per element.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class ShowCreationResponseModel(
    @SerializedName("result") var storyInfo: List<ShowInfo>
)
