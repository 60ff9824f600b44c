package com.prinelix.novel.app.payments.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Display data for a plan. The key "plan_desctription" must match the payload exactly as spelled.
 * Every field here may be null.
 */
data class PlanUiModel(
    @JsonFieldName("benefits") val benefits : List<String>?,
    @JsonFieldName("cta") val ctaText: String?,
    @JsonFieldName("plan_desctription") val planDescription : String?
): Serializable
