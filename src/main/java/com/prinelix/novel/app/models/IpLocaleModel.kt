/*
 * Gson-mapped result of an IP geolocation lookup: the queried address, a status, place names and
 * codes, currency, network owner details, and mobile, proxy and hosting flags.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor; absent keys keep the empty
 * string or false, while an explicit JSON null still sets null. The as key is held in asCode
 * because as is a Kotlin keyword.
 */
data class IpLocaleModel(
    @SerializedName("query")
    val query: String? = "",

    @SerializedName("status")
    val status: String? = "",

    @SerializedName("continent")
    val continent: String? = "",

    @SerializedName("continentCode")
    val continentCode: String? = "",

    @SerializedName("country")
    val country: String? = "",

    @SerializedName("countryCode")
    val countryCode: String? = "",

    @SerializedName("region")
    val region: String? = "",

    @SerializedName("regionName")
    val regionName: String? = "",

    @SerializedName("city")
    val city: String? = "",

    @SerializedName("district")
    val district: String? = "",

    @SerializedName("zip")
    val zip: String? = "",

    @SerializedName("currency")
    val currency: String? = "",

    @SerializedName("isp")
    val isp: String? = "",

    @SerializedName("org")
    val org: String? = "",

    @SerializedName("as")
    val asCode: String? = "",

    @SerializedName("asname")
    val asname: String? = "",

    @SerializedName("mobile")
    val mobile : Boolean? = false,
    @SerializedName("proxy")
    val proxy : Boolean? = false,
    @SerializedName("hosting")
    val hosting : Boolean? = false
)
