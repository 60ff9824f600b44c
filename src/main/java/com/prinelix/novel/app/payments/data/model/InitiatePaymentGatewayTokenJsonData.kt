/*
 * Wraps the token result, which Gson reads from the response's top-level data key.
 */
package com.prinelix.novel.app.payments.data.model

import com.google.gson.annotations.SerializedName

data class InitiatePaymentGatewayTokenJsonData(
        @SerializedName("data")
        val initiatePaymentAndGetToken: InitiatePaymentAndGetToken
)
