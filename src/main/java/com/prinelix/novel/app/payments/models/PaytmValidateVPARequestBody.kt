package com.prinelix.novel.app.payments.models

import serialization.JsonKeyName

/**
 * Property vpaId is written under the JSON key "vpa", not "vpaId".
 */
data class PaytmValidateVPARequestBody(
    @JsonKeyName("vpa")
    val vpaId: String
)
