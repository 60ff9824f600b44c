/*
 * Holds the settings for one tooltip, read from and written to JSON with Gson using the snake_case
 * keys named in each SerializedName annotation.
 */
package com.prinelix.novel.app.models

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * The tabName and text fields default to empty strings and can be changed after parsing, while the
 * colour, padding, font and timer fields have no default and must be passed when the object is
 * built in code.
 */
@Keep
@StabilityInferred(parameters = 0)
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
