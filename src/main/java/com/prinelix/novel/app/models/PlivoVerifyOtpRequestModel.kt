package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields are mutable strings sent as typed, without validation here.
 */
data class PlivoVerifyOtpRequestModel(
        @JsonFieldName("phone_number")
        var phoneNumber: String,
        @JsonFieldName("otp")
        var otp: String
)
