/*
 * Holds one integer status, read from the JSON key status.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class ReferralValidationModel(
    @SerializedName("status")
        var status: Int
)
