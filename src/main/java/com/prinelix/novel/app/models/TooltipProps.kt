package com.prinelix.novel.app.models

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property maps to the JSON key in its annotation. Fields without defaults (colors, paddings,
 * font size, timer) must be passed when constructing in code, though all may be null.
 */
@Keep
@StabilityInferred(parameters = 0)
data class TooltipProps(
    @JsonFieldName("campaign_name")
    val campaignName: String? = null,
    @JsonFieldName("tab_name")
    var tabName: String? = "",
    @JsonFieldName("text")
    var text: String? = "",
    @JsonFieldName("bg_color")
    val bgColor: String?,
    @JsonFieldName("horizontal_padding")
    val horizontalPadding: Int?,
    @JsonFieldName("vertical_padding")
    val verticalPadding: Int?,
    @JsonFieldName("font_size")
    val fontSize: Int?,
    @JsonFieldName("font_color")
    val fontColor: String?,
    @JsonFieldName("timer")
    val timer: Int?
)
