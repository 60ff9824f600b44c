/*
 * Logs playlist-screen events to Firebase Analytics and copies each one to the shared
 * AnalyticsTracker unless the current user is in UidChecker's list. Each public method switches to
 * Dispatchers.IO and builds a Bundle with a screen_name. It then adds shared user and device
 * values through putUserParams and sends the Bundle to Firebase. The tracker gets a map made from
 * the same Bundle, with the event name added.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UidChecker
import group.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.SharedPrefsCache

class PlaylistAnalytics(
    private val analytics: FirebaseAnalytics
) {

    companion object

    /**
     * Reads the "user_pref" preferences. Phone and type are added only when a non-empty uid is
     * stored.
     */
    private fun putUserParams(bundle: Bundle) {
        val sp = SharedPrefsCache.getPreferences("user_pref")
        val uid = sp?.getString("uid", "")

        if (!uid.isNullOrEmpty()) {
            val userPhone = sp?.getString("user_phone", null)
            val userType = sp?.getString("user_type", null)

            if (!userPhone.isNullOrEmpty()) bundle.putString("user_phone", userPhone)
            if (!userType.isNullOrEmpty()) bundle.putString("user_type", userType)
        }

        // getIpAddress is called twice, once for the check and once for the stored value.
        if (!CommonLib.getIpAddress().isNullOrEmpty()) {
            bundle.putString("ip", CommonLib.getIpAddress())
        }

        if (RadioLyApplication.session.sessionId.isNotEmpty()) {
            bundle.putString("session_id", RadioLyApplication.session.sessionId)
        }

        // These four keys are always written, even when their values are null or empty, so "uid"
        // is present even with no stored uid.
        bundle.putString("user_tg", CommonLib.getUserTg())
        bundle.putString("user_language", CommonLib.getPreferredLanguage())
        bundle.putString("uid", uid)
        bundle.putString("device_id", CommonLib.getDeviceId())
    }

    /**
     * The whole body, including the preference reads in putUserParams, runs on Dispatchers.IO.
     */
    suspend fun trackClickedBook(bookId: String?, order: Int?) = withContext(Dispatchers.IO) {
        val bundle = bundleOf("screen_name" to "playlist_screen")
        putUserParams(bundle)
        // A null book id or order is left out rather than stored; for example, order = 3 adds the
        // int 3 under "order".
        bookId?.let { bundle.putString("book_id", it) }
        order?.let { bundle.putInt("order", it) }
        analytics.logEvent("clicked_book", bundle)

        // Users in UidChecker's list are still logged to Firebase but are not sent to
        // AnalyticsTracker.
        if (!UidChecker.isCurrentUserInUidList()) {
            // If bundleToMap returns null, the tracker call is skipped. The "event" entry goes
            // only into this map and never into the Firebase Bundle.
            CommonLib.bundleToMap(bundle)?.let { map ->
                map["event"] = "clicked_book"
                AnalyticsTracker.getInstance().trackEvent(map, RadioLyApplication.defaultScreen)
            }
        }
    }

    /**
     * Builds the same Bundle as trackClickedBook but logs it as "impression".
     */
    suspend fun trackImpression(bookId: String?, order: Int?) = withContext(Dispatchers.IO) {
        val bundle = bundleOf("screen_name" to "playlist_screen")
        putUserParams(bundle)
        bookId?.let { bundle.putString("book_id", it) }
        order?.let { bundle.putInt("order", it) }
        analytics.logEvent("impression", bundle)

        if (!UidChecker.isCurrentUserInUidList()) {
            CommonLib.bundleToMap(bundle)?.let { map ->
                map["event"] = "impression"
                AnalyticsTracker.getInstance().trackEvent(map, RadioLyApplication.defaultScreen)
            }
        }
    }

    /**
     * The caller's eventName is both the Firebase event name and the map's "event" value. The
     * screen_name differs from trackPlaylistEvent.
     */
    suspend fun trackBottomSheetEvent(eventName: String) = withContext(Dispatchers.IO) {
        val bundle = bundleOf("screen_name" to "bottom_sheet_playlist")
        putUserParams(bundle)
        analytics.logEvent(eventName, bundle)

        if (!UidChecker.isCurrentUserInUidList()) {
            CommonLib.bundleToMap(bundle)?.let { map ->
                map["event"] = eventName
                AnalyticsTracker.getInstance().trackEvent(map, RadioLyApplication.defaultScreen)
            }
        }
    }

    suspend fun trackPlaylistEvent(eventName: String) = withContext(Dispatchers.IO) {
        val bundle = bundleOf("screen_name" to "playlist_screen")
        putUserParams(bundle)
        analytics.logEvent(eventName, bundle)

        if (!UidChecker.isCurrentUserInUidList()) {
            CommonLib.bundleToMap(bundle)?.let { map ->
                map["event"] = eventName
                AnalyticsTracker.getInstance().trackEvent(map, RadioLyApplication.defaultScreen)
            }
        }
    }

    /**
     * Same flow with a fixed "moves_to_explore" name and no book fields.
     */
    suspend fun trackMovesToExplore() = withContext(Dispatchers.IO) {
        val bundle = bundleOf("screen_name" to "playlist_screen")
        putUserParams(bundle)
        analytics.logEvent("moves_to_explore", bundle)

        if (!UidChecker.isCurrentUserInUidList()) {
            CommonLib.bundleToMap(bundle)?.let { map ->
                map["event"] = "moves_to_explore"
                AnalyticsTracker.getInstance().trackEvent(map, RadioLyApplication.defaultScreen)
            }
        }
    }
}
