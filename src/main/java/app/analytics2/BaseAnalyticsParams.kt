/*
 * Gives subclasses a shared way to fill a Bundle with user, device, session and locale fields for
 * analytics events. addBasicParams writes into the given bundle, or a new one when none is passed,
 * and returns it. User-specific fields from UserPrefs and the signed-in Firebase user are added
 * only when a uid is stored. Device, session and locale fields are added on every call.
 */
package app.analytics2

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.auth.FirebaseAuth
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UserPrefs
import app.util.runIfPresent
import app.share.getInstallerPackage

abstract class BaseAnalyticsParams {
    private val firebaseUserLazy by lazy { FirebaseAuth.getInstance().currentUser }

    companion object

    fun addBasicParams(bundle: Bundle? = null): Bundle {
        val params = bundle ?: Bundle()
        val uid = UserPrefs.getUid()

        // Later puts replace earlier ones, so a stored user email overrides the Firebase email.
        if (!TextUtils.isEmpty(uid)) {
            firebaseUserLazy?.email?.let { params.putString("user_email", it) }
            firebaseUserLazy?.displayName?.let { params.putString("user_name", it) }

            runIfPresent(UserPrefs.getUserPhone()) { params.putString("user_phone", it) }
            runIfPresent(UserPrefs.getUserEmail()) { params.putString("user_email", it) }
            runIfPresent(UserPrefs.getDob()) { params.putString("dob", it) }
            runIfPresent(UserPrefs.getUserType()) { params.putString("user_type", it) }
        }

        runIfPresent(CommonLib.getIpAddress()) { params.putString("ip", it) }
        runIfPresent(RadioLyApplication.getApplication().sessionId) { params.putString("session_id", it) }

        params.putString("client_ts", System.currentTimeMillis().toString())
        // uid, user_tg and installer_package are put unconditionally, so they can hold null or
        // empty values. Fields passed through runIfPresent are put only inside its callback.
        params.putString("user_uid", uid)
        runIfPresent(CommonLib.getUserName()) { params.putString("user_name", it) }
        params.putString("user_deviceId", CommonLib.getDeviceId())
        params.putString("user_screen_density", CommonLib.getScreenDensityDpi().toString())
        params.putString("user_tg", CommonLib.getUserTg())
        params.putString("user_language", CommonLib.getPreferredLanguage())
        params.putString("installer_package", getInstallerPackage(RadioLyApplication.getApplication()))

        return params
    }
}
