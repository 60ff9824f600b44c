/*
 * Describes one support entry parsed by Gson: a title, an icon URL, a click target URL and a view
 * event id, all nullable.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class SupportOption(
    @SerializedName("title") val title: String? = "",
    @SerializedName("icon_url") val iconUrl: String? = "",
    @SerializedName("on_click_url") val onClickUrl: String? = "",
    @SerializedName("view_id_event") val viewIdEvent: String? = ""
)
