/*
 * Sends analytics events to Firebase after adding user and session details to each event's
 * parameters. logEvent turns the map into a Bundle, and addUserParams adds values read from the
 * user_pref preferences, CommonLib and the application instance. The result goes to
 * FirebaseAnalytics, and logEventSuspend runs the same steps on the IO dispatcher.
 */
package com.prinelix.novel.app.shared

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinelix.novel.app.RadioLyApplication
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.SharedPrefsCache

class FirebaseEventLogger(private val firebaseAnalytics: FirebaseAnalytics) {
    /**
     * Changes and returns the same Bundle, so user keys overwrite caller keys: an event passed
     * with user_uid set to x is sent with the stored uid instead whenever a uid is stored.
     */
    private fun addUserParams(params: Bundle): Bundle {
        val uid = SharedPrefsCache.getPreferences("user_pref")
            .getString("uid", "")
        // Phone, type, uid and device id are added only when a non-empty uid is stored; ip and
        // session id only when they are non-empty; user_tg and user_language always.
        if (!TextUtils.isEmpty(uid)) {
            val phoneNumber = SharedPrefsCache.getPreferences("user_pref")
                .getString("user_phone", null)
            val userType = SharedPrefsCache.getPreferences("user_pref")
                .getString("user_type", null)
            if (!TextUtils.isEmpty(phoneNumber)) {
                params.putString("user_phone", phoneNumber)
            }
            if (!TextUtils.isEmpty(userType)) {
                params.putString("user_type", userType)
            }
            params.putString("user_uid", uid)
            params.putString("user_deviceId", CommonLib.getDeviceId())
        }
        if (!TextUtils.isEmpty(CommonLib.getIpAddress())) {
            params.putString("ip", CommonLib.getIpAddress())
        }
        if (!TextUtils.isEmpty(RadioLyApplication.getInstance().sessionId)) {
            params.putString(
                "session_id",
                RadioLyApplication.getInstance().sessionId
            )
        }
        params.putString("user_tg", CommonLib.getUserTg())
        params.putString("user_language", CommonLib.getPreferredLanguage())
        return params
    }

    fun logEvent(eventName: String, params: Map<String, Any?>) {
        var bundleParams = bundleOf(*params.toList().toTypedArray())
        bundleParams = addUserParams(bundleParams)
        firebaseAnalytics.logEvent(eventName, bundleParams)
    }

    suspend fun logEventSuspend(eventName: String, params: Map<String, Any?>) {
        withContext(Dispatchers.IO) {
            logEvent(eventName, params)
        }
    }

    companion object
}
