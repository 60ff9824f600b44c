/*
 * Process-wide, in-memory state shared across the app: flags, user details, session caches and
 * remote-controlled settings. Nothing here is persisted, so every field returns to these defaults
 * on each process start. Other objects read it directly: ApiHosts and UserPrefs consult
 * adminControls, and UserPrefs keeps cachedUid, cachedAuthToken and interstitialCooldownMs in
 * front of SharedPreferences. JvmField members appear to Java as plain static fields.
 */
package com.prinelix.novel.app.shared

import com.prinelix.novel.contract.AdminControls
import com.prinelix.novel.model.DeviceRegisterResponseWrapper
import com.prinelix.novel.model.Uid
import org.json.JSONObject

object AppSettings {
    @JvmField
    var remoteConfig: RemoteConfig =
        RemoteConfig()
    /**
     * Its api and deviceId values are checked by ApiHosts.getApiHost and UserPrefs.getDeviceId
     * before their fixed fallbacks.
     */
    @JvmField
    var adminControls: AdminControls = AdminControls()

    @JvmField
    var isNewComment = true
    var isOfflineMode = false
    var isTestMode  = false
    var isFirstRun  = true
    var isConnected  = false
    var isSyncEnabled  = true
    var isForeground  = false
    var retryCount : Int? = 0
    var appOpenCount : Int? = null
    var blockedUserIds : Set<String> = emptySet()
    var allowedUserIds : Set<String> = emptySet()
    var userName : String? = ""
    var userEmail : String? = ""
    var userCountry : String? = ""
    var deviceModel : String? = ""
    var utmSource : String? = ""
    @JvmField
    var campaignName : String = ""

    /**
     * UserPrefs.getPaytmMid answers this when no mid has been stored.
     */
    var sessionToken : String = ""
    @JvmField
    var isLoggedIn : Boolean = false
    @JvmField
    var isVerifiedUser : Boolean? = null

    var isPremiumUser  : Boolean= false
    var isSubscribed: Boolean? = false
    var isTrialActive : Boolean = false

    @JvmField
    var isSplashSeen : Boolean = true
    var isWelcomeShown : Boolean = false
    var isLanguageSelected : Boolean = false
    @JvmField
    var isDebugBuild : Boolean = false
    var referrerCode : String = ""
    /** Index of the gift option picked in the gifting sheet; null until one is picked. */
    var appVersionCode : Int? = null
    var isIamAuthFlowEnabled : Boolean = false
    @JvmField
    var isFreshLaunch : Boolean = true
    /**
     * UidChecker treats this as a collection: when it is empty, no user matches; otherwise the
     * current user id is compared with each element.
     */
    var currentUid : Uid = Uid()
    /**
     * Null until UserPrefs first loads or sets the cooldown; after that it caches the absolute end
     * time in milliseconds.
     */
    var interstitialCooldownMs : Long?= null
    var privacyPolicyUrl: String = "https://payments.audioapp.example/privacy-policy/"
    var termsUrl: String = "https://payments.audioapp.example/terms-and-conditions/"
    var copyrightUrl: String = "https://payments.audioapp.example/copyright/"
    var improveSkillsUrl: String = "https://payments.audioapp.example/improve-skills/"
    @JvmField
    var isRegistrationComplete: Boolean = false
    @JvmField
    var cachedAuthToken: String? = null
    @JvmField
    var cachedUid: String? = null
    @JvmField
    var configJson: JSONObject? = null
    var deviceMetadata: DeviceRegisterResponseWrapper.DeviceData.Metadata? = null

    /**
     * After this, UserPrefs.getUid and getAuthToken fall back to SharedPreferences instead of the
     * in-memory values.
     */
    @JvmStatic
    fun clearCachedSession() {
        cachedAuthToken = null
        cachedUid = null
        configJson = null
    }


    @JvmField
    var isAdFreeUser : Boolean? = null
    @JvmField
    var isNotificationEnabled : Boolean? = null
    @JvmField
    var isDarkModeEnabled : Boolean? = null
    @JvmField
    var isRatingPrompted : Boolean? = null
    @JvmField
    var isTutorialShown : Boolean? = null
    @JvmField
    var isPromoActive : Boolean? = null
    @JvmField
    var isNewUser : Boolean? = null
    var isAdsDisabled : Boolean= false
    @JvmField
    var isConsentGiven : Boolean= true


}
