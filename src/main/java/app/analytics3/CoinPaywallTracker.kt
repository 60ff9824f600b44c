/*
 * Records two coin-paywall analytics events: a screen_load for the coin selection pop-up and a
 * view_click for the see-more-plans button. Each suspend method switches to Dispatchers.IO and
 * starts from the bundle returned by the inherited addBasicParams. It then adds a JSON props
 * string and fixed and caller-supplied keys. Finally it hands the same finished bundle to
 * Firebase, to the Facebook logger after CommonLib.filterBundle, and to the batch sender, in that
 * order.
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
import app.util.NumberUtils
import app.util.runIfPresent as withScreenName
class CoinPaywallTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val batchNetworkingWrapper: AnalyticsEventSender,
    private val logger: AppEventsLogger
): BaseAnalyticsParams() {

    companion object {}

    suspend fun trackCoinSelectionPopUp(sourceScreenName: String?, paywallScreenName: String?, novelId: String?) = withContext(Dispatchers.IO) {
        val bundle = addBasicParams()
        val props = JSONObject(
            mapOf(
                "source_screen_name" to sourceScreenName
            )
        )

        bundle.putString("props", props.toString())
        // paywall_screen_name is written only through withScreenName, so whether this key appears
        // depends on that helper. The plain putString keys below are stored even when their value
        // is null.
        withScreenName(paywallScreenName) { name ->
            bundle.putString("paywall_screen_name", name)
        }
        bundle.putString("screen_name", "coin_selection_pop_up")
        // The one novel id is copied under novel_id, book_id and show_id, so readers keyed on any
        // of the three see the same value.
        bundle.putString("novel_id", novelId)
        bundle.putString("book_id", novelId)
        bundle.putString("show_id", novelId)
        bundle.putString("view_id", "coin_selection_pop_up")

        firebaseAnalytics.logEvent("screen_load", bundle)
        logger.logEvent("screen_load", CommonLib.filterBundle(bundle))
        batchNetworkingWrapper.sendEvent("screen_load", bundle)
    }

    suspend fun trackSeeMorePlansClick(sourceScreenName: String?, novelId: String?, chapterId: String?) = withContext(Dispatchers.IO) {
        val bundle = addBasicParams()
        val props = JSONObject(
            mapOf(
                "source_screen_name" to sourceScreenName
            )
        )
        bundle.putString("props", props.toString())
        bundle.putString("view_id", "see_more_plans_cta")
        bundle.putString("screen_name", "coin_selection_modal")
        bundle.putString("source_screen_name", sourceScreenName)
        // This event stamps its own time when the method runs, while the paywall tracker's methods
        // take a caller-supplied timestamp string.
        bundle.putString("timestamp", NumberUtils.formatTimestamp(System.currentTimeMillis()))
        bundle.putString("novel_id", novelId)
        bundle.putString("book_id", novelId)
        bundle.putString("show_id", novelId)
        bundle.putString("chapter_id", chapterId)
        bundle.putString("module_name", "get_more_coin_half_card")
        bundle.putString("screen_name", "unlock_episode_screen")
        bundle.putString("action", "see_more_plans_cta")

        firebaseAnalytics.logEvent("view_click", bundle)
        logger.logEvent("view_click", CommonLib.filterBundle(bundle))
        batchNetworkingWrapper.sendEvent("view_click", bundle)
    }
}
