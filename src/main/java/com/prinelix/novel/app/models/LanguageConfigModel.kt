package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Implements Serializable so it can be passed whole, e.g. in a Bundle; preSelected may be null.
 */
data class LanguageConfigModel(
    @JsonKeyName("title") val title: String,
    @JsonKeyName("vis_title") val visibleTitle: String,
    @JsonKeyName("pre_selected") var preSelected: Boolean? = false,
): Serializable
