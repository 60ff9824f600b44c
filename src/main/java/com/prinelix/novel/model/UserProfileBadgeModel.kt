package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Kotlin names differ from the badge_* JSON keys; title, hex code and icon are mutable,
 * description is fixed.
 */
data class UserProfileBadgeModel(
    @JsonKeyName("badge_name") var badgeTitle: String?,
    @JsonKeyName("badge_hex") var badgeHexCode: String?,
    @JsonKeyName("badge_url") var badgeIcon: String?,
    @JsonKeyName("badge_desc") val badgeDesc: String?
) : Serializable
