/*
 * Builds analytics events from a Bundle and sends them as a map through AnalyticsTracker with the
 * application's analyticsSource. Each send method first drops the event when UidChecker reports
 * that the current user is in its list. It can then enrich the bundle with one of two parameter
 * sets, converts it with CommonLib.convertBundleToMap and adds the event name under the "event"
 * key. addUserParams reads the "user_pref" preferences, while addDefaultParams reads UserPrefs and
 * the signed-in Firebase user. Both enrich steps write into the caller's bundle rather than a
 * copy, so the caller sees the added keys afterwards.
 */
package app.analytics2

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.auth.FirebaseAuth
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UidChecker
import com.prinelix.novel.app.shared.UserPrefs
import app.share.getInstallerPackage
import group.AnalyticsTracker
import preferences.SharedPrefsCache

class AnalyticsEventSender {

    private val analyticsLazy by lazy { AnalyticsTracker.getInstance() }
    /**
     * The Firebase user is read once, on first access, so a later sign-in or sign-out during this
     * instance's life is not reflected in the email and name fields.
     */
    private val firebaseUserLazy by lazy { FirebaseAuth.getInstance().currentUser }

    /**
     * Adds the stored user details, IP, session and locale to the bundle
     */
    private fun addUserParams(bundle: Bundle): Bundle {
        val uid = SharedPrefsCache.getPreferences("user_pref")
            .getString("uid", "")

        // User details and the device id are added only when a non-empty uid is stored; IP,
        // session id, user_tg and user_language are added either way.
        if (!TextUtils.isEmpty(uid)) {
            val userPhone = SharedPrefsCache.getPreferences("user_pref")
                .getString("user_phone", null)
            
            val userType = SharedPrefsCache.getPreferences("user_pref")
                .getString("user_type", null)

            if (!TextUtils.isEmpty(userPhone)) {
                bundle.putString("user_phone", userPhone)
            }

            if (!TextUtils.isEmpty(userType)) {
                bundle.putString("user_type", userType)
            }

            bundle.putString("user_uid", uid)
            bundle.putString("user_deviceId", CommonLib.getDeviceId())
        }

        if (!TextUtils.isEmpty(CommonLib.getIpAddress())) {
            bundle.putString("ip", CommonLib.getIpAddress())
        }

        if (!TextUtils.isEmpty(RadioLyApplication.getApplication().sessionId)) {
            bundle.putString("session_id", RadioLyApplication.getApplication().sessionId)
        }

        // These two keys are put on every call, even when the values are null.
        bundle.putString("user_tg", CommonLib.getUserTg())
        bundle.putString("user_language", CommonLib.getPreferredLanguage())

        return bundle
    }

    fun addDefaultParams(params: Bundle): Bundle {
        try {
            // Any exception from here on is caught and ignored, so params keeps the keys put
            // before the failure and is still returned.
            val uid = UserPrefs.getUid()
            if (uid != null) {
                firebaseUserLazy?.email?.let { params.putString("user_email", it) }
                firebaseUserLazy?.displayName?.let { params.putString("user_name", it) }

                // Add additional user preferences if available
                UserPrefs.getUserPhone()?.let { params.putString("user_phone", it) }
                // A stored email replaces the Firebase email put above, because a Bundle keeps
                // only the last value for a key.
                UserPrefs.getUserEmail()?.let { params.putString("user_email", it) }
                UserPrefs.getDobOrDefault(null)?.let { params.putString("dob", it) }
                UserPrefs.getUserType()?.let { params.putString("user_type", it) }
            }

            UserPrefs.getIpAddress()?.let { params.putString("ip", it) }

            if (!TextUtils.isEmpty(RadioLyApplication.getApplication().sessionId)) {
                params.putString("session_id", RadioLyApplication.getApplication().sessionId)
            }

            params.putString("client_ts", System.currentTimeMillis().toString())
            // This key is put even when uid is null, and then it holds null.
            params.putString("user_uid", uid)
            UserPrefs.getUserName()?.let { params.putString("user_name", it) }
            params.putString("user_deviceId", CommonLib.getDeviceId())
            params.putString("user_screen_density", CommonLib.getScreenDensityDpi().toString())
            params.putString("user_tg", UserPrefs.getUserTg())
            params.putString("user_language", CommonLib.getPreferredLanguage())

            getInstallerPackage(RadioLyApplication.getApplication())?.let {
                params.putString("installer_package", it)
            }
        } catch (e: Exception) {
        }

        return params
    }

    /**
     * Sends an analytics event with the given parameters only
     * @param eventName The name of the analytics event
     * @param params The analytics data to send
     */
    fun sendEvent(eventName: String, params: Bundle) {
        // For a listed user nothing is sent and params is left untouched.
        if (UidChecker.isCurrentUserInUidList()) return
        val eventValues = CommonLib.convertBundleToMap(params)
        // A null conversion result drops the event without notice.
        if (eventValues != null) {
            eventValues.put("event", eventName)
            analyticsLazy.send(eventValues, RadioLyApplication.analyticsSource)
        }
    }

    /**
     * Sends an analytics event with user parameters
     * @param eventName The name of the analytics event
     * @param bundle The analytics data to send
     */
    fun sendEventWithUserParams(eventName: String, bundle: Bundle): Unit? {
        // The skip case returns Unit, while a failed conversion returns null, so callers can tell
        // a skipped event from one that could not be converted.
        if (UidChecker.isCurrentUserInUidList()) return Unit
        val updatedBundle = addUserParams(bundle)
        val eventValues = CommonLib.convertBundleToMap(updatedBundle) ?: return null
        eventValues.put("event", eventName)
        analyticsLazy.send(eventValues, RadioLyApplication.analyticsSource)
        return Unit
    }

    /**
     * Sends an analytics event with default parameters
     * @param eventName The name of the analytics event
     * @param bundle The analytics data to send
     */
    fun sendEventWithDefaultParams(eventName: String, bundle: Bundle): Unit? {
        if (UidChecker.isCurrentUserInUidList()) return Unit
        // addDefaultParams swallows its own exceptions, so a failure while gathering fields still
        // sends the event with the fields gathered so far.
        val updatedBundle = addDefaultParams(bundle)
        val eventValues = CommonLib.convertBundleToMap(updatedBundle) ?: return null
        eventValues.put("event", eventName)
        analyticsLazy.send(eventValues, RadioLyApplication.analyticsSource)
        return Unit
    }

    companion object
}
