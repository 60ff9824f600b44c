/*
 * Holds an author's profile, which Gson fills from the JSON keys named in each annotation. Being
 * Serializable lets it travel in a Bundle or Intent.
 */
package com.prinelix.novel.app.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The badges and isFollowed are var, so they can change after decoding while the other fields stay
 * fixed.
 */
data class BookAuthorInfo(
    @field:SerializedName("fullname") val fullName: String,
    @field:SerializedName("image_url") val imageUrl: String,
    @field:SerializedName("uid") val uid: String,
    @field:SerializedName("badges") var userBadges: List<UserProfileBadgeModel>?,
    @field:SerializedName("is_subscribed") var isFollowed: Boolean,
    @field:SerializedName("badge_url") val badgeUrl: String?,
    @field:SerializedName("author_tier") val authorTier: String?,
    @field:SerializedName("author_tier_badge_url") val authorTierBadgeUrl: String?,
) : Serializable
