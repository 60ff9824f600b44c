package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Field names are bound to the JSON keys in c_2, so renaming a property is safe but changing a key
 * string breaks parsing. Colour and icon fields are nullable.
 */
data class RvAdsCta(
    @c_2("title") val title: String,
    @c_2("sub_title") val subTitle: String,
    @c_2("button_text") val buttonText: String,
    @c_2("button_bg_clr") val buttonBgClr: String?,
    @c_2("button_text_clr") val buttonTextClr: String?,
    @c_2("cta_bg_clr") val ctaBgClr: String?,
    @c_2("cta_image_icon") val ctaImageIcon: String?,
    @c_2("sub_title_text_clr") val subTitleTextClr: String?,
    @c_2("title_text_clr") val titleTextClr: String?
)
