package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * JSON keys are capitalized ("Block", "State"), unlike the camelCase properties.
 */
data class PincodeServicePostOfficeModel(
    @JsonKeyName("Block")
    val block: String,
    @JsonKeyName("State")
    val state: String
)
