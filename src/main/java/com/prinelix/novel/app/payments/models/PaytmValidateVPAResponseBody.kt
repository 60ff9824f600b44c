package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Echoes the checked "vpa" alongside "valid"; both fields are non-null here.
 */
data class PaytmValidateVPAResponseBody(
    @JsonKeyName("vpa")
    val vpaId: String,

    @JsonKeyName("valid")
    val valid: Boolean
)
