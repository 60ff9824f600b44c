package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Carries only the numeric "status" that the referral check returns; no message field is mapped.
 */
@StabilityInferred(parameters = 0)
data class ReferralValidationModel(
    @field:JsonFieldName("status")
    var status: Int
)
