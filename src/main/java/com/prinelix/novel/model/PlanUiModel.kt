/*
 * Holds a plan's UI content from Gson: a benefits list, cta text and a description, each nullable.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlanUiModel(
    @SerializedName("benefits")
    val benefits: List<String>?,
    @SerializedName("cta")
    val ctaText: String?,
    @SerializedName("plan_desctription")
    val planDescription:String?,
): Serializable
