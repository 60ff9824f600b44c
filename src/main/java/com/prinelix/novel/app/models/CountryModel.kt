package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * All three fields are non-null, so each country entry needs code, dial_code and name.
 */
data class CountryModel(
    @JsonKeyName("code")
    val code: String,
    @JsonKeyName("dial_code")
    val dialCode: String,
    @JsonKeyName("name")
    val name: String
)
