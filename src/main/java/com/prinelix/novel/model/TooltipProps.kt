/*
 * Carries tooltip content and styling from JSON: colours as strings, paddings and font size as
 * integers, and an optional timer.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * Only campaignName, tabName and text have defaults, so code that builds this directly must pass
 * the rest.
 */
data class TooltipProps(
    @SerializedName("campaign_name")
    val campaignName: String? = null,
    @SerializedName("tab_name")
    var tabName: String? = "",
    @SerializedName("text")
    var text: String? = "",
    @SerializedName("bg_color")
    val bgColor: String?,
    @SerializedName("horizontal_padding")
    val horizontalPadding: Int?,
    @SerializedName("vertical_padding")
    val verticalPadding: Int?,
    @SerializedName("font_size")
    val fontSize: Int?,
    @SerializedName("font_color")
    val fontColor: String?,
    @SerializedName("timer")
    val timer: Int?
)
