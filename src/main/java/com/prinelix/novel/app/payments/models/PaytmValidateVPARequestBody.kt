package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Property vpaId is written under the JSON key "vpa", not "vpaId".
 */
data class PaytmValidateVPARequestBody(
    @JsonKeyName("vpa")
    val vpaId: String
)
