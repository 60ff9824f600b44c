package com.prinelix.novel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Groups tab configs per language under the "tab_config" key.
 */
@Keep
data class PopularFeedTypeModelByLanguage(
    @JsonKeyName("language")
    val language: String,
    @JsonKeyName("tab_config")
    val popularFeedTypeModels: List<PopularFeedTypeModel>
)
