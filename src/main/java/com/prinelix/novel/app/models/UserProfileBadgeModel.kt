package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Badge fields are mutable and nullable; Serializable lets the model pass through Android bundles
 * or intents.
 */
@StabilityInferred(parameters = 0)
data class UserProfileBadgeModel(
    @JsonFieldName("badge_name")
    var badgeTitle: String?,
    @JsonFieldName("badge_hex")
    var badgeHexCode: String?,
    @JsonFieldName("badge_url")
    var badgeIcon: String?,
    @JsonFieldName("badge_desc")
    val badgeDesc: String?
): Serializable
