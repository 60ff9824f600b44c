package com.prinelix.novel.app.payments.data.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Envelope whose "data" object holds the order id and token.
 */
data class InitiatePaymentGatewayTokenJsonData(
        @JsonKeyName("data")
        val initiatePaymentAndGetToken: InitiatePaymentAndGetToken
)
