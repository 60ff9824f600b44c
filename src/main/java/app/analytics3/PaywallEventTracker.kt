/*
 * Records paywall analytics as screen_load, view_click and paywall_option_selected events. Each
 * method runs on Dispatchers.IO and begins with the inherited addBasicParams bundle. It stores
 * source_screen_name inside a JSON props string and, in three of the four methods, also as its own
 * key. All other fields except the basic params and the fixed crv view_id come from the caller,
 * including the timestamp string, which is stored as passed. screen_load and view_click go to
 * Firebase, the filtered Facebook logger and the batch sender. paywall_option_selected goes to
 * Firebase and the batch sender only.
 */
package app.analytics3

import app.analytics2.AnalyticsEventSender
import app.analytics2.BaseAnalyticsParams
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinelix.novel.app.shared.CommonLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PaywallEventTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val batchNetworkingWrapper: AnalyticsEventSender,
    private val logger: AppEventsLogger
): BaseAnalyticsParams() {

    suspend fun trackScreenLoad(
        sourceScreenName: String?,
        timestamp: String?,
        storyId: String?,
        chapterId: String?,
        moduleName: String?,
        screenName: String?
    ) = withContext(Dispatchers.IO) {
        val bundle = addBasicParams()
        val props = JSONObject(
            mapOf(
                "source_screen_name" to sourceScreenName
            )
        )
        bundle.putString("props", props.toString())
        bundle.putString("source_screen_name", sourceScreenName)
        bundle.putString("timestamp", timestamp)
        // The story id is repeated under book_id and show_id, so consumers reading either key see
        // the same book.
        bundle.putString("story_id", storyId)
        bundle.putString("book_id", storyId)
        bundle.putString("show_id", storyId)
        bundle.putString("chapter_id", chapterId)
        bundle.putString("module_name", moduleName)
        bundle.putString("screen_name", screenName)

        firebaseAnalytics.logEvent("screen_load", bundle)
        logger.logEvent("screen_load", CommonLib.filterBundle(bundle))
        batchNetworkingWrapper.sendEvent("screen_load", bundle)
    }

    suspend fun trackPaywallOptionCrv(
        sourceScreenName: String?,
        timestamp: String?,
        bookId: String?,
        chapterId: String?,
        moduleName: String?,
        screenName: String?
    ) = withContext(Dispatchers.IO) {
        val bundle = addBasicParams()
        val props = JSONObject(
            mapOf(
                "source_screen_name" to sourceScreenName
            )
        )
        bundle.putString("props", props.toString())
        bundle.putString("source_screen_name", sourceScreenName)
        bundle.putString("timestamp", timestamp)
        bundle.putString("book_id", bookId)
        bundle.putString("show_id", bookId)
        bundle.putString("story_id", bookId)
        bundle.putString("chapter_id", chapterId)
        bundle.putString("module_name", moduleName)
        bundle.putString("screen_name", screenName)
        // view_id is fixed to crv here. The other option event, trackPaywallOptionAction, sets no
        // view_id and records the caller's action instead.
        bundle.putString("view_id", "crv")

        // This event skips the Facebook logger, so it never passes through CommonLib.filterBundle.
        firebaseAnalytics.logEvent("paywall_option_selected", bundle)
        batchNetworkingWrapper.sendEvent("paywall_option_selected", bundle)
    }

    suspend fun trackViewClick(
        sourceScreenName: String?,
        viewId: String?,
        screenName: String?,
        novelId: String?
    ) = withContext(Dispatchers.IO) {
        val bundle = addBasicParams()
        val props = JSONObject(
            mapOf(
                "source_screen_name" to sourceScreenName
            )
        )

        bundle.putString("props", props.toString())
        // viewId and screenName come straight from the caller, so one method serves any paywall
        // button; a null viewId is stored as a null value.
        bundle.putString("view_id", viewId)
        bundle.putString("screen_name", screenName)
        bundle.putString("novel_id", novelId)
        bundle.putString("book_id", novelId)
        bundle.putString("show_id", novelId)

        firebaseAnalytics.logEvent("view_click", bundle)
        logger.logEvent("view_click", CommonLib.filterBundle(bundle))
        batchNetworkingWrapper.sendEvent("view_click", bundle)
    }

    suspend fun trackPaywallOptionAction(
        sourceScreenName: String?,
        timestamp: String?,
        novelId: String?,
        chapterId: String?,
        moduleName: String?,
        screenName: String?,
        action: String?
    ) = withContext(Dispatchers.IO) {
        val bundle = addBasicParams()
        val props = JSONObject(
            mapOf(
                "source_screen_name" to sourceScreenName
            )
        )

        bundle.putString("props", props.toString())
        bundle.putString("source_screen_name", sourceScreenName)
        bundle.putString("timestamp", timestamp)
        bundle.putString("novel_id", novelId)
        bundle.putString("book_id", novelId)
        bundle.putString("show_id", novelId)
        bundle.putString("chapter_id", chapterId)
        bundle.putString("module_name", moduleName)
        bundle.putString("screen_name", screenName)
        // Both option methods share the paywall_option_selected event name, so consumers tell them
        // apart by the crv view_id or by this action.
        bundle.putString("action", action)

        firebaseAnalytics.logEvent("paywall_option_selected", bundle)
        batchNetworkingWrapper.sendEvent("paywall_option_selected", bundle)
    }
}
