/*
 * Holds a user profile as Gson maps it from JSON, and also serves as an adapter list item with a
 * fixed view type of 18. Most fields are nullable or start at false, 0 or -1, and keep those
 * values when the JSON omits their keys. Some setters are private, so only Gson reflection or this
 * class assigns those fields. Helper methods check whether the shows and stories lists hold items,
 * and count those lists as tabs. The secondary constructors first run the primary constructor so
 * every default is in place, then fill a subset of fields.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.BaseAdapterViewType
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.UserProfileBadgeModel
import com.prinelix.novel.model.UserStats
import java.io.Serializable

open class UserModel() : Data(), Serializable, BaseAdapterViewType {

    /**
     * Stays -1 when the JSON has no age; among the constructors, only the six-argument form sets
     * it.
     */
    @SerializedName("age")
    var age = -1

    @JvmField
    @SerializedName("uid")
    var uid: String? = null

    @JvmField
    @SerializedName("username")
    var userName: String? = null

    @SerializedName("fullname")
    var fullName: String? = null
        get() {
            // The getter never yields null: null becomes an empty string, otherwise characters up
            // to space (control characters too) are trimmed from both ends and inner newlines are
            // removed, e.g. " Ann\nLee " reads as "AnnLee"; the stored value stays raw.
            return if (field == null) "" else field?.trim { it <= ' ' }?.replace("\n", "")
        }

    @SerializedName("firstname")
    var firstName: String? = null
        private set

    @SerializedName("lastname")
    var lastName: String? = null
        private set

    @JvmField
    @SerializedName("insta_url")
    var instaUrl: String? = null

    @JvmField
    @SerializedName("fb_url")
    var fbUrl: String? = null

    @SerializedName("is_wallet_enable")
    private var isWalletEnable = false

    @SerializedName("referral_enable")
    private var isReferralEnable = false

    @JvmField
    @SerializedName("gender")
    var gender: String? = null

    @JvmField
    @SerializedName("dob")
    var dob: String? = null

    @SerializedName("language")
    var language: String? = null
        private set

    @JvmField
    @SerializedName("email")
    var email: String? = null

    @JvmField
    @SerializedName("phone_number")
    var phoneNumber: String? = null

    @SerializedName("create_time")
    var createdTime: String? = null
        private set

    @JvmField
    @SerializedName("conver_image_url")
    var coverImage: String? = null

    @JvmField
    @SerializedName("image_url")
    var imageUrl: String? = null

    @JvmField
    @SerializedName("bio")
    var bio: String? = null

    @SerializedName("image_s3_unique_key")
    private var newProfileS3Key: String? = null

    /**
     * This is the only public way to change the private image_s3_unique_key value; this class
     * exposes no getter for it.
     */
    fun setNewProfileS3Key(newProfileS3Key: String?) {
        this.newProfileS3Key = newProfileS3Key
    }

    @JvmField
    @SerializedName("access_token")
    var accessToken: String? = null

    @JvmField
    @SerializedName("stories")
    var storyModelList: List<StoryModel>? = null

    @JvmField
    @SerializedName("shows")
    var shows: List<StoryModel>? = null

    @SerializedName("audited")
    var isAudited: Boolean = false
        private set

    /**
     * This flag is an Int rather than a Boolean, and it is 0 when absent.
     */
    @SerializedName("is_prime")
    var isPrime = 0

    @SerializedName("fb_id")
    var fbId: String? = null
        private set

    @JvmField
    @SerializedName("stats")
    var userStats: UserStats? = null

    /**
     * Starts as an empty list, so it is non-null when the JSON omits badges.
     */
    @JvmField
    @SerializedName("badges")
    var userBadges = ArrayList<UserProfileBadgeModel>()

    @SerializedName("at_least_one_upload")
    private var atLeastOneUpload: String? = null

    @JvmField
    @SerializedName("type")
    var type: String? = null

    @SerializedName("referral_date")
    var referralDate: String? = null
        private set

    @JvmField
    @SerializedName("is_verified")
    var isVerified = false

    /**
     * The JSON key is_subscribed is stored under the name isFollowed.
     */
    @JvmField
    @SerializedName("is_subscribed")
    var isFollowed = false

    @SerializedName("cover_image_s3_unique_key")
    var newCoverS3key: String? = null

    @SerializedName("is_vip")
    var isVip = false

    @SerializedName("author_tier")
    var authorTier: String? = null

    @JvmField
    @SerializedName("author_tier_badge_url")
    var authorTierBadgeUrl: String? = null

    @SerializedName("badge_url")
    private var badgeUrl: String? = null

    @JvmField
    @SerializedName("branch_deeplink")
    var branchDeeplink: String? = null


    @SerializedName("is_adult")
    var isAdult = false

    fun showsAvailable(): Boolean {
        // True only for a non-null, non-empty list; the null test just before it guards the !!.
        return shows != null && shows!!.size > 0
    }

    fun storiesAvailable(): Boolean {
        // Same rule as showsAvailable, applied to the stories list.
        return storyModelList != null && storyModelList!!.size > 0
    }

    @Transient
    override val viewType: Int = 18

    /**
     * Result ranges from 0 to 2, one for each non-empty list, e.g. three shows and a null stories
     * list give 1.
     */
    fun getTabsCount(): Int {
        var count = 0
        if (showsAvailable()) {
            count++
        }
        if (storiesAvailable()) {
            count++
        }
        return count
    }

    /**
     * fullName goes through its setter unchanged; the trimming applies only when it is read.
     */
    constructor(uid: String?, fullName: String?) : this() {
        this.uid = uid
        this.fullName = fullName
    }

    constructor(uid: String?, fullName: String?, gender: String?, language: String?, dob: String?) : this() {
        this.uid = uid
        this.fullName = fullName
        this.gender = gender
        this.language = language
        this.dob = dob
    }

    /**
     * Same as the five-argument form plus age, which would otherwise stay -1.
     */
    constructor(uid: String?, fullName: String?, gender: String?, language: String?, dob: String?, age: Int) : this() {
        this.uid = uid
        this.fullName = fullName
        this.gender = gender
        this.language = language
        this.dob = dob
        this.age = age
    }
}
