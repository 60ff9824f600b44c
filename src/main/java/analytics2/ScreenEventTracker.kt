/*
 * Logs screen and click analytics events on the IO dispatcher. Each method builds a Bundle that
 * starts with screen_name, adds only the optional values that are non-null plus some fixed fields,
 * and logs it to Firebase Analytics. It then sends a second copy to another sink: the injected
 * AnalyticsEventSender, or the AnalyticsTracker singleton after the bundle is turned into a map.
 * The calls share no state, so they can run in any order.
 */
package analytics2

import androidx.core.os.bundleOf
import app.analytics2.AnalyticsEventSender
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UidChecker
import group.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenEventTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val batchNetworkingWrapper: AnalyticsEventSender
) {

    companion object {}

    /**
     * Suspends while it switches to Dispatchers.IO. A null eventName becomes an empty string, and
     * both sinks get that name with the same bundle.
     */
    suspend fun logScreenWithIds(
        eventName: String?,
        screenName: String?,
        showId: String?,
        chapterId: String?,
        entityType: Boolean?,
        isPenultimate: Boolean?
    ) = withContext(Dispatchers.IO){
        val bundle = bundleOf(
            "screen_name" to screenName
        )

        // The show id is written under both show_id and book_id, so either key carries the same
        // value.
        if (showId != null){
            bundle.putString("show_id", showId)
            bundle.putString("book_id", showId)
        }
        if (chapterId != null){
            bundle.putString("chapter_id", chapterId)
        }

        if (entityType != null){
            bundle.putBoolean("entity_type", entityType)
        }

        if (isPenultimate != null){
            bundle.putBoolean("is_penultimate", isPenultimate)
        }

        // Firebase gets the bundle first, then the sender gets the same Bundle object.
        firebaseAnalytics.logEvent(eventName.orEmpty(), bundle)

        batchNetworkingWrapper.sendEventWithDefaultParams(eventName.orEmpty(), bundle)

    }

    /**
     * Example: logScreenLoad("home", null, "42") logs screen_load with screen_name=home,
     * entity_type=chapter, story_id=42 and entity_position=1, and leaves out module_name.
     */
    suspend fun logScreenLoad(screenName: String?, moduleName: String?, storyId: String?) {
        withContext(Dispatchers.IO){
            val bundle = bundleOf(
                "screen_name" to screenName
            )

            if (moduleName != null){
                bundle.putString("module_name", moduleName)
            }
            bundle.putString("entity_type", "chapter")

            if (storyId != null){
                bundle.putString("story_id", storyId)
            }

            bundle.putInt("entity_position" , 1)

            firebaseAnalytics.logEvent(
                "screen_load",
                bundle
            )
            // The second send is skipped when the current user is in UidChecker's list or when
            // bundleToMap returns null. Otherwise the map gets an event key with the event name
            // before it goes to AnalyticsTracker.
            if (!UidChecker.isCurrentUserInUidList()) {
                CommonLib.bundleToMap(bundle)?.let {
                    it["event"] = "screen_load"
                    AnalyticsTracker.getInstance()
                        .sendEvent(map = it, RadioLyApplication.instance)
                }
            }

        }
    }

    /**
     * Works like logScreenLoad, but the event is view_click and the fixed fields are
     * view_type=button, entity_type=chapter and entity_position=1. The view_id and entity_id
     * fields are added only when non-null.
     */
    suspend fun logViewClick(screenName: String?, viewId: String?, entityId: String?) {
        withContext(Dispatchers.IO){
            val bundle = bundleOf(
                "screen_name" to screenName
            )

            if (viewId != null){
                bundle.putString("view_id", viewId)
            }

            bundle.putString("view_type", "button")
            bundle.putString("entity_type", "chapter")

            if (entityId != null){
                bundle.putString("entity_id", entityId)
            }

            bundle.putInt("entity_position" , 1)

            firebaseAnalytics.logEvent(
                "view_click",
                bundle
            )
            if (!UidChecker.isCurrentUserInUidList()) {
                CommonLib.bundleToMap(bundle)?.let {
                    it["event"] = "view_click"
                    AnalyticsTracker.getInstance()
                        .sendEvent(map = it, RadioLyApplication.instance)
                }
            }

        }
    }
}
