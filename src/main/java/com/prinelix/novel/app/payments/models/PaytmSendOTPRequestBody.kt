package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serialized as {"mobileNumber": ...}; the key must match exactly.
 */
data class PaytmSendOTPRequestBody(
        @c_2("mobileNumber")
        val mobileNumber: String)
