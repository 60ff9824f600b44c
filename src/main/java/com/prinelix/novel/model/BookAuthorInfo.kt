/*
 * Author details for a book; isFollowed is read from "is_subscribed" and is a var, as is
 * userBadges, so both can change in place after parsing, while badge and tier fields may be null.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookAuthorInfo(
    @SerializedName("fullname") val fullName: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("badges") var userBadges: List<UserProfileBadgeModel>?,
    @SerializedName("is_subscribed") var isFollowed: Boolean,
    @SerializedName("badge_url") val badgeUrl: String?,
    @SerializedName("author_tier") val authorTier: String?,
    @SerializedName("author_tier_badge_url") val authorTierBadgeUrl: String?


) : Serializable
