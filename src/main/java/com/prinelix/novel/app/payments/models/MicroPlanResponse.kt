package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Plans response; preferredPayment is mutable and nullable, unlike the other fields.
 */
data class MicroPlanResponse(
    val message: String,
    @JsonKeyName("result")
    val result: List<PlanType>,
    @JsonKeyName("status")
    val status: Int,
    @JsonKeyName("preferred_pg")
    var preferredPayment: String?,
    @JsonKeyName("is_micro_enable")
    val isMicroEnable: Boolean
)
