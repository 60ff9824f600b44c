package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Groups the tab configuration for one language under "tab_config".
 */
data class PopularFeedTypeModelByLanguage(
    @JsonFieldName("language")
    val language: String,

    @JsonFieldName("tab_config")
    val popularFeedTypeModels: List<PopularFeedTypeModel>
)
