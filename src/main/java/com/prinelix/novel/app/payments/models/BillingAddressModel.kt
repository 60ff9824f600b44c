/*
 * Mutable billing address that Gson maps field by field from snake_case JSON keys such as line_1
 * and country_code; every field is nullable, so a missing key leaves that field null.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class BillingAddressModel(
    @SerializedName("name")
    var name: String?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("line_1")
    var line1: String?,
    @SerializedName("line_2")
    var line2: String?,
    @SerializedName("zipcode")
    var zipCode: String?,
    @SerializedName("city")
    var city: String?,
    @SerializedName("state")
    var state: String?,
    @SerializedName("country_code")
    var countryCode: String?
)
