package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Every field is nullable, so a partial address can still be built.
 */
data class BillingAddressModel(
    @JsonKeyName("name")
    var name: String?,
    @JsonKeyName("phone")
    var phone: String?,
    @JsonKeyName("email")
    var email: String?,
    @JsonKeyName("line_1")
    var line1: String?,
    @JsonKeyName("line_2")
    var line2: String?,
    @JsonKeyName("zipcode")
    var zipCode: String?,
    @JsonKeyName("city")
    var city: String?,
    @JsonKeyName("state")
    var state: String?,
    @JsonKeyName("country_code")
    var countryCode: String?
)
