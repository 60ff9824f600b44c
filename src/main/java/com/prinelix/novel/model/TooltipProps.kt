package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Only campaignName, tabName and text have defaults; the other fields must be supplied, even if
 * null.
 */
data class TooltipProps(
    @JsonKeyName("campaign_name")
    val campaignName: String? = null,
    @JsonKeyName("tab_name")
    var tabName: String? = "",
    @JsonKeyName("text")
    var text: String? = "",
    @JsonKeyName("bg_color")
    val bgColor: String?,
    @JsonKeyName("horizontal_padding")
    val horizontalPadding: Int?,
    @JsonKeyName("vertical_padding")
    val verticalPadding: Int?,
    @JsonKeyName("font_size")
    val fontSize: Int?,
    @JsonKeyName("font_color")
    val fontColor: String?,
    @JsonKeyName("timer")
    val timer: Int?
)
