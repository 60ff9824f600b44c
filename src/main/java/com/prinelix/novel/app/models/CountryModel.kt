/*
 * Holds one country's code, dial code and name as read by Gson.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class CountryModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("dial_code")
    val dialCode: String,
    @SerializedName("name")
    val name: String
)
