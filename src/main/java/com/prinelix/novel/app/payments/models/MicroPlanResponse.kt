/*
 * Gson-mapped plan list response; message has no annotation, so its JSON key is the property name
 * itself.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class MicroPlanResponse(
    val message: String,
    @SerializedName("result")
    val result: List<PlanType>,
    @SerializedName("status")
    val status: Int,
    @SerializedName("preferred_pg")
    var preferredPayment: String?,
    @SerializedName("is_micro_enable")
    val isMicroEnable: Boolean
)
