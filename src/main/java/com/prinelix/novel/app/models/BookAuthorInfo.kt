package com.prinelix.novel.app.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * JSON key "is_subscribed" maps to isFollowed, and badges and follow state are var so they can
 * change after parsing. Serializable lets the object travel in bundles.
 */
data class BookAuthorInfo(
    @field:JsonFieldName("fullname") val fullName: String,
    @field:JsonFieldName("image_url") val imageUrl: String,
    @field:JsonFieldName("uid") val uid: String,
    @field:JsonFieldName("badges") var userBadges: List<UserProfileBadgeModel>?,
    @field:JsonFieldName("is_subscribed") var isFollowed: Boolean,
    @field:JsonFieldName("badge_url") val badgeUrl: String?,
    @field:JsonFieldName("author_tier") val authorTier: String?,
    @field:JsonFieldName("author_tier_badge_url") val authorTierBadgeUrl: String?,
) : Serializable
