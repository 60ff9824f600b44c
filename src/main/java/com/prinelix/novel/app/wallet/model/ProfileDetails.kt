package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a payload missing any key still builds an
 * instance; a field stays null rather than empty when its key is absent. Each JsonKeyName gives
 * the exact wire key, so renaming a property keeps the mapping only if the annotation string is
 * left unchanged. Serializable lets the whole object be passed whole; every field type is a String
 * or Boolean, which keeps that working.
 */
data class ProfileDetails(

    @JsonKeyName("userstoryplaytime") var userstoryplaytime: String? = null,
    @JsonKeyName("userdelete") var userdelete: String? = null,
    @JsonKeyName("uservipoffer") var uservipoffer: String? = null,
    @JsonKeyName("userrewardwallet") var userrewardwallet: String? = null,
    @JsonKeyName("usercashbackoffer") var usercashbackoffer: String? = null,
    @JsonKeyName("cashbackcampaignusage") var cashbackcampaignusage: String? = null,
    @JsonKeyName("loyaltyprogramtierinfo") var loyaltyprogramtierinfo: String? = null,
    @JsonKeyName("tokens") var tokens: String? = null,

    @JsonKeyName("uid") var uid: String? = null,
    @JsonKeyName("fullname") var fullname: String? = null,
    @JsonKeyName("email") var email: String? = null,
    @JsonKeyName("phone_number") var phoneNumber: String? = null,
    @JsonKeyName("gender") var gender: String? = null,
    @JsonKeyName("dob") var dob: String? = null,
    @JsonKeyName("bio") var bio: String? = null,
    @JsonKeyName("image_url") var imageUrl: String? = null,
    @JsonKeyName("is_verified") var isVerified: Boolean? = null,
    @JsonKeyName("create_time") var createTime: String? = null,
    @JsonKeyName("badge_url") var badgeUrl: String? = null,
    @JsonKeyName("type") var type: String? = null,
    @JsonKeyName("login_type") var loginType: String? = null,
    @JsonKeyName("role") var role: String? = null,
    @JsonKeyName("language") var language: String? = null,
    @JsonKeyName("conver_image_url") var converImageUrl: String? = null,
    @JsonKeyName("insta_url") var instaUrl: String? = null,
    @JsonKeyName("fb_url") var fbUrl: String? = null,
    @JsonKeyName("entity_type") var entityType: String? = null,
    @JsonKeyName("author_tier") var authorTier: String? = null,
    @JsonKeyName("author_tier_badge_url") var authorTierBadgeUrl: String? = null

) : Serializable
