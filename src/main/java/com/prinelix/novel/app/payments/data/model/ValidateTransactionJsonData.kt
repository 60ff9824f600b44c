package com.prinelix.novel.app.payments.data.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Envelope whose "data" object holds the validation result.
 */
data class ValidateTransactionJsonData(
        @JsonKeyName("data")
        val data: ValidateTransactionData
)
