package com.prinelix.novel.app.payments.data.model

import json.JsonKeyName

/**
 * Envelope whose "data" object holds the order id and token.
 */
data class InitiatePaymentGatewayTokenJsonData(
        @JsonKeyName("data")
        val initiatePaymentAndGetToken: InitiatePaymentAndGetToken
)
