package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The defaults are empty strings, but the types stay nullable, so callers must still handle null.
 */
data class SupportOption(
    @c_2("title") val title: String? = "",
    @c_2("icon_url") val iconUrl: String? = "",
    @c_2("on_click_url") val onClickUrl: String? = "",
    @c_2("view_id_event") val viewIdEvent: String? = ""
)
