/*
 * Gson-mapped language option holding a title, a display title, and a preselection flag that can
 * be reassigned.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LanguageConfigModel(
    @SerializedName("title") val title: String,
    @SerializedName("vis_title") val visibleTitle: String,
    @SerializedName("pre_selected") var preSelected: Boolean? = false,
): Serializable
