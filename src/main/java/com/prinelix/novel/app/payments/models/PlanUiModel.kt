/*
 * Holds a plan's display texts, read by Gson: a benefits list, the text under key cta, and a
 * description; every field may be null.
 */
package com.prinelix.novel.app.payments.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PlanUiModel(
    @SerializedName("benefits") val benefits : List<String>?,
    @SerializedName("cta") val ctaText: String?,
    @SerializedName("plan_desctription") val planDescription : String?
): Serializable
