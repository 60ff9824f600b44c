/*
 * Groups the popular-feed tab configs for one language, read from the JSON tab_config array.
 */
package com.prinelix.novel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PopularFeedTypeModelByLanguage(
    @SerializedName("language")
    val language: String,
    @SerializedName("tab_config")
    val popularFeedTypeModels: List<PopularFeedTypeModel>
)
