package com.prinelix.novel.app.payments.data.model

import json.JsonKeyName

/**
 * Envelope whose "data" object holds the validation result.
 */
data class ValidateTransactionJsonData(
        @JsonKeyName("data")
        val data: ValidateTransactionData
)
