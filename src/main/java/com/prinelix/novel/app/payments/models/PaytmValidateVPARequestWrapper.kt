package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Serialized as "head" (token) and "body" (vpa), mirroring the OTP request wrapper's layout.
 */
data class PaytmValidateVPARequestWrapper(
    @JsonKeyName("head")
    val paytmValidateVPARequestHead: PaytmValidateVPARequestHead,

    @JsonKeyName("body")
    val paytmValidateVPARequestBody: PaytmValidateVPARequestBody
)
