package com.prinelix.novel.app.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class SupportOption(
    @JsonFieldName("title") val title: String? = "",
    @JsonFieldName("icon_url") val iconUrl: String? = "",
    @JsonFieldName("on_click_url") val onClickUrl: String? = "",
    @JsonFieldName("view_id_event") val viewIdEvent: String? = ""
)
