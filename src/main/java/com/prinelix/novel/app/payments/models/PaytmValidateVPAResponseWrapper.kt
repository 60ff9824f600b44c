package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Only the "body" key is mapped from the response; other keys are not read.
 */
data class PaytmValidateVPAResponseWrapper(
    @JsonKeyName("body")
    val paytmValidateVPAResponseBody: PaytmValidateVPAResponseBody
)
