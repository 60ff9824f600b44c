/*
 * Holds four nullable strings under the badge_* JSON keys; it is Serializable, its first three
 * fields are mutable vars, and badgeDesc is read-only.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserProfileBadgeModel(
    @SerializedName("badge_name") var badgeTitle: String?,
    @SerializedName("badge_hex") var badgeHexCode: String?,
    @SerializedName("badge_url") var badgeIcon: String?,
    @SerializedName("badge_desc") val badgeDesc: String?
) : Serializable
