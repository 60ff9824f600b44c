/*
 * Reads and writes user data kept in the user_pref SharedPreferences, with in-memory copies in
 * AppSettings in front of some keys. The getters for uid, auth token and interstitial cooldown
 * check AppSettings first and fall back to storage. The auth-token and cooldown setters update
 * both places, so readers see a new value at once, even before the asynchronous apply finishes.
 * Most writes use apply, which returns at once; setWriterDashboardUrl uses commit and reports
 * success.
 */
package com.prinelix.novel.app.shared

import android.content.SharedPreferences
import android.provider.Settings
import com.prinelix.novel.app.RadioLyApplication
import config.AppConfig
import preferences.SharedPrefsCache
import app.util.NumberUtils

object UserPrefs {
    private val application by lazy { RadioLyApplication.getInstance() }

    private fun getPrefs(): SharedPreferences =
        SharedPrefsCache.getPreferences("user_pref")

    // MARK: - UID / User / Auth
    @JvmStatic
    fun getUid(): String? =
        AppSettings.cachedUid ?: getPrefs().getString("uid", null)

    /**
     * Order: config override, then the random id when CommonLib.useRandomDeviceId is set, then a
     * non-empty admin-controls id, then the system ANDROID_ID; only null and the literal text null
     * skip the override.
     */
    fun getDeviceId(): String? {
        val pref: String? = AppConfig.deviceIdOverride
        if (pref != null && pref != "null" ) {
            return pref
        }
        if (CommonLib.useRandomDeviceId) return CommonLib.randomDeviceId
        val adminDeviceId = AppSettings.adminControls.deviceId
        if (!adminDeviceId.isNullOrEmpty()) return adminDeviceId
        
        // Final fallback - get device ID from Android system
        return Settings.Secure.getString(
            RadioLyApplication.getInstance().contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    @JvmStatic
    fun getUserTg(): String =
        getPrefs().getString("user-tg", "google-play") ?: "google-play"

    @JvmStatic
    fun getAuthToken(): String? =
        AppSettings.cachedAuthToken ?: getPrefs().getString("auth-token", null)

    /**
     * A null token removes the key and clears the cache, so getAuthToken then returns null.
     */
    fun saveAuthToken(token: String?) {
        val prefs = getPrefs().edit()
        prefs.putString("auth-token", token)
        prefs.apply()
        AppSettings.cachedAuthToken = token
    }

    // MARK: - User Metadata
    @JvmStatic
    fun getDob(): String = getPrefs().getString("dob", "") ?: ""

    @JvmStatic
    fun getDobOrDefault(default: String?): String? =
        getPrefs().getString("dob", default)

    /**
     * Falls back to AppSettings.sessionToken when no mid has been stored.
     */
    fun getPaytmMid(): String =
        getPrefs().getString("paytm_mid", AppSettings.sessionToken) ?: AppSettings.sessionToken

    fun setPaytmMid(mid: String) {
        getPrefs().edit().putString("paytm_mid", mid).apply()
    }

    fun getUserPhone(): String? = getPrefs().getString("user_phone", null)
    fun getUserEmail(): String? = getPrefs().getString("user_email", null)
    @JvmStatic
    fun getUserName(): String? = getPrefs().getString("user_name", null)
    fun getUserType(): String? = getPrefs().getString("user_type", null)

    fun getIpAddress(): String? = getPrefs().getString("ip_address", null)

    @JvmStatic
    fun getWriterDashboardUrl(): String? =
        getPrefs().getString("WRITER_DASHBOARD_URL", null)

    fun setWriterDashboardUrl(value: String?): Boolean =
        getPrefs().edit().putString("WRITER_DASHBOARD_URL", value).commit()

    @JvmStatic
    var gcdDeeplink: String?
        get() = getPrefs().getString("gcd_deeplink", null)
        set(value) {
            getPrefs().edit().putString("gcd_deeplink", value).apply()
        }

    // MARK: - Flags
    fun isDeviceUpdateCalled(): Boolean =
        getPrefs().getBoolean("is_device_update_called", false)

    @JvmStatic
    fun markDeviceUpdateCalled() {
        getPrefs().edit().putBoolean("is_device_update_called", true).apply()
    }

    @JvmStatic
    fun isReinstalledUser(): Boolean =
        getPrefs().getBoolean("is_reinstalled_user", false)

    @JvmStatic
    fun setReinstalledUser(value: Boolean) {
        getPrefs().edit().putBoolean("is_reinstalled_user", value).apply()
    }

    @JvmStatic
    fun isLangTooltipEnabled(): Boolean =
        getPrefs().getBoolean("lang_tooltip", true)

    @JvmStatic
    fun clearLangTooltip() {
        getPrefs().edit().putBoolean("lang_tooltip", false).apply()
    }

    // MARK: - Interstitial Ad Cooldown
    fun isInterstitialCooldownOver(): Boolean {
        // With no stored value the default is 0, so the cooldown is already over; the loaded value
        // is cached, so later calls skip storage.
        val cooldown = AppSettings.interstitialCooldownMs
            ?: getPrefs().getLong("interstitial_ad_cooldown", 0L)
        AppSettings.interstitialCooldownMs = cooldown
        val now = System.currentTimeMillis()
        // The check is strictly after the end time: with an end of 1,030,000 ms, a call at exactly
        // 1,030,000 still returns false.
        return now > cooldown
    }

    /**
     * Stores an absolute end time, not the duration: at 1,000,000 ms with the 30,000 default, the
     * end is 1,030,000.
     */
    fun setInterstitialCooldown(durationInMillis: Int = 30_000) {
        val editor = getPrefs().edit()
        AppSettings.interstitialCooldownMs = (System.currentTimeMillis() + durationInMillis)
        editor.putLong(
            "interstitial_ad_cooldown",
            NumberUtils.toLongValue(AppSettings.interstitialCooldownMs)
        )
        editor.apply()
    }
}
