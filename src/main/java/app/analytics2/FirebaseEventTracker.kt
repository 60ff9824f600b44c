/*
 * Logs fixed "continue_writing" screen events to Firebase Analytics and mirrors each one to
 * AnalyticsTracker. Both methods run on the IO dispatcher, build a small bundle and log it to
 * Firebase first. Then, unless UidChecker reports that the current user is in its list, each
 * converts the bundle to a map, adds the event name under "event" and sends it with the
 * application's analyticsSource.
 */
package app.analytics2

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UidChecker
import group.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirebaseEventTracker(private val firebaseAnalytics: FirebaseAnalytics) {

    suspend fun logScreenLoad() = withContext(Dispatchers.IO) {
        val bundle = bundleOf(
            "screen_name" to "continue_writing"
        )
        // Log to Firebase
        firebaseAnalytics.logEvent("screen_load", bundle)

        // Also send to the analytics tracker
        if (!UidChecker.isCurrentUserInUidList()) {
            val eventValues = CommonLib.convertBundleToMap(bundle)
            if (eventValues != null) {
                eventValues.put("event", "screen_load")
                AnalyticsTracker.getInstance().send(eventValues, RadioLyApplication.analyticsSource)
            }
        }
    }

    suspend fun logViewClick(viewId: String) = withContext(Dispatchers.IO) {
        val bundle = bundleOf(
            "screen_name" to "continue_writing",
            "view_type" to "button",
            "view_id" to viewId
        )
        // Log to Firebase
        firebaseAnalytics.logEvent("view_click", bundle)

        // Also send to the analytics tracker
        if (!UidChecker.isCurrentUserInUidList()) {
            val eventValues = CommonLib.convertBundleToMap(bundle)
            // A null conversion skips only the AnalyticsTracker send; the Firebase log above has
            // already happened.
            if (eventValues != null) {
                eventValues.put("event", "view_click")
                AnalyticsTracker.getInstance().send(eventValues, RadioLyApplication.analyticsSource)
            }
        }
    }

    companion object
}
