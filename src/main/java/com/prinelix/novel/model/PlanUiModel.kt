package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Every field is nullable, so the server may leave out any of them.
 */
data class PlanUiModel(
    @JsonKeyName("benefits")
    val benefits: List<String>?,
    @JsonKeyName("cta")
    val ctaText: String?,
    @JsonKeyName("plan_desctription")
    val planDescription:String?,
): Serializable
