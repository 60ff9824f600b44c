/*
 * Gson maps the JSON key "status" onto the mutable integer status property of this single-field
 * holder.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class ReferralValidationModel(
    @field:SerializedName("status")
    var status: Int
)
