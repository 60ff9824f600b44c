package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName

/**
 * Field names are bound to the JSON keys in SerializedName, so renaming a property is safe but changing a key
 * string breaks parsing. Colour and icon fields are nullable.
 */
data class RvAdsCta(
    @SerializedName("title") val title: String,
    @SerializedName("sub_title") val subTitle: String,
    @SerializedName("button_text") val buttonText: String,
    @SerializedName("button_bg_clr") val buttonBgClr: String?,
    @SerializedName("button_text_clr") val buttonTextClr: String?,
    @SerializedName("cta_bg_clr") val ctaBgClr: String?,
    @SerializedName("cta_image_icon") val ctaImageIcon: String?,
    @SerializedName("sub_title_text_clr") val subTitleTextClr: String?,
    @SerializedName("title_text_clr") val titleTextClr: String?
)
