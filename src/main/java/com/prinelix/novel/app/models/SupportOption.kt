/*
 * Describes one support option parsed by Gson, each field nullable.
 */
package com.prinelix.novel.app.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin emits a no-argument constructor, so absent keys stay
 * empty strings.
 */
@Keep
data class SupportOption(
    @SerializedName("title") val title: String? = "",
    @SerializedName("icon_url") val iconUrl: String? = "",
    @SerializedName("on_click_url") val onClickUrl: String? = "",
    @SerializedName("view_id_event") val viewIdEvent: String? = ""
)
