package com.prinelix.novel.app.payments.models

import serialization.JsonKeyName

/**
 * Only the "body" key is mapped from the response; other keys are not read.
 */
data class PaytmValidateVPAResponseWrapper(
    @JsonKeyName("body")
    val paytmValidateVPAResponseBody: PaytmValidateVPAResponseBody
)
