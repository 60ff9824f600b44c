package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Every field defaults to an empty string or false, so a partial or failed lookup still builds an
 * instance without nulls from omitted keys.
 */
data class IpLocaleModel(
    @JsonKeyName("query")
    val query: String? = "",

    @JsonKeyName("status")
    val status: String? = "",

    @JsonKeyName("continent")
    val continent: String? = "",

    @JsonKeyName("continentCode")
    val continentCode: String? = "",

    @JsonKeyName("country")
    val country: String? = "",

    @JsonKeyName("countryCode")
    val countryCode: String? = "",

    @JsonKeyName("region")
    val region: String? = "",

    @JsonKeyName("regionName")
    val regionName: String? = "",

    @JsonKeyName("city")
    val city: String? = "",

    @JsonKeyName("district")
    val district: String? = "",

    @JsonKeyName("zip")
    val zip: String? = "",

    @JsonKeyName("currency")
    val currency: String? = "",

    @JsonKeyName("isp")
    val isp: String? = "",

    @JsonKeyName("org")
    val org: String? = "",

    @JsonKeyName("as")
    val asCode: String? = "",

    @JsonKeyName("asname")
    val asname: String? = "",

    @JsonKeyName("mobile")
    val mobile : Boolean? = false,
    @JsonKeyName("proxy")
    val proxy : Boolean? = false,
    @JsonKeyName("hosting")
    val hosting : Boolean? = false
)
