/*
 * Envelope that reads the validation result from the response's data key.
 */
package com.prinelix.novel.app.payments.data.model

import com.google.gson.annotations.SerializedName

data class ValidateTransactionJsonData(
        @SerializedName("data")
        val data: ValidateTransactionData
)
