/*
 * Holds one plan record as parsed by Gson, with each JSON key mapped by SerializedName onto a
 * differently named Kotlin property.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

/**
 * planValue is filled from the discounted_value key rather than a key matching its name.
 */
data class PlanType(
    @SerializedName("discounted_value")
    val planValue: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("plan_info")
    val planInfo: String,
    @SerializedName("plan_index")
    val planIndex: String,
    @SerializedName("plan_name")
    val planName: String,
    @SerializedName("plan_type")
    val planType: String,
)
