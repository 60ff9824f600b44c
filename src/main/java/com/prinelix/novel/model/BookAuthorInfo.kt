package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * isFollowed and userBadges are var so follow state and badges can change after parsing; the tier
 * fields may be null.
 */
data class BookAuthorInfo(
    @c_2("fullname") val fullName: String,
    @c_2("image_url") val imageUrl: String,
    @c_2("uid") val uid: String,
    @c_2("badges") var userBadges: List<UserProfileBadgeModel>?,
    @c_2("is_subscribed") var isFollowed: Boolean,
    @c_2("badge_url") val badgeUrl: String?,
    @c_2("author_tier") val authorTier: String?,
    @c_2("author_tier_badge_url") val authorTierBadgeUrl: String?


) : Serializable
