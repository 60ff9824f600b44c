/*
 * Describes a profile badge's name, hex code, URL and description, mapped from JSON keys by Gson.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Serializable lets it travel in serialized form, and title, hex code and icon stay reassignable
 * vars.
 */
@StabilityInferred(parameters = 0)
data class UserProfileBadgeModel(
    @SerializedName("badge_name")
    var badgeTitle: String?,
    @SerializedName("badge_hex")
    var badgeHexCode: String?,
    @SerializedName("badge_url")
    var badgeIcon: String?,
    @SerializedName("badge_desc")
    val badgeDesc: String?
): Serializable
