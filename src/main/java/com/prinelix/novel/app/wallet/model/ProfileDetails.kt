package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a payload missing any key still builds an
 * instance; a field stays null rather than empty when its key is absent. Each SerializedName gives
 * the exact wire key, so renaming a property keeps the mapping only if the annotation string is
 * left unchanged. Serializable lets the whole object be passed whole; every field type is a String
 * or Boolean, which keeps that working.
 */
data class ProfileDetails(

    @SerializedName("userstoryplaytime") var userstoryplaytime: String? = null,
    @SerializedName("userdelete") var userdelete: String? = null,
    @SerializedName("uservipoffer") var uservipoffer: String? = null,
    @SerializedName("userrewardwallet") var userrewardwallet: String? = null,
    @SerializedName("usercashbackoffer") var usercashbackoffer: String? = null,
    @SerializedName("cashbackcampaignusage") var cashbackcampaignusage: String? = null,
    @SerializedName("loyaltyprogramtierinfo") var loyaltyprogramtierinfo: String? = null,
    @SerializedName("tokens") var tokens: String? = null,

    @SerializedName("uid") var uid: String? = null,
    @SerializedName("fullname") var fullname: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("dob") var dob: String? = null,
    @SerializedName("bio") var bio: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null,
    @SerializedName("is_verified") var isVerified: Boolean? = null,
    @SerializedName("create_time") var createTime: String? = null,
    @SerializedName("badge_url") var badgeUrl: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("login_type") var loginType: String? = null,
    @SerializedName("role") var role: String? = null,
    @SerializedName("language") var language: String? = null,
    @SerializedName("conver_image_url") var converImageUrl: String? = null,
    @SerializedName("insta_url") var instaUrl: String? = null,
    @SerializedName("fb_url") var fbUrl: String? = null,
    @SerializedName("entity_type") var entityType: String? = null,
    @SerializedName("author_tier") var authorTier: String? = null,
    @SerializedName("author_tier_badge_url") var authorTierBadgeUrl: String? = null

) : Serializable
