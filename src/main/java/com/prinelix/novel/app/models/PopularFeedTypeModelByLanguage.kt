/*
 * Groups the popular-feed tab configs for one language, read from the tab_config key.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PopularFeedTypeModelByLanguage(
    @SerializedName("language")
    val language: String,

    @SerializedName("tab_config")
    val popularFeedTypeModels: List<PopularFeedTypeModel>
)
