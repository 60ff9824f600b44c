/*
 * Records My Store analytics: a load of the store tab, and a load of the coin screen, which can
 * appear either as a modal or as the store tab. Unlike the other trackers, it builds bundles with
 * bundleOf, passes them through the sender's addDefaultParams, and sends them with
 * sendEventWithDefaultParams. Every call runs on Dispatchers.IO.
 */
package app.analytics3

import app.analytics2.AnalyticsEventSender
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinelix.novel.app.shared.CommonLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MyStoreEventTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val batchNetworkingWrapper: AnalyticsEventSender,
    private val logger: AppEventsLogger
) {

    companion object {}

    suspend fun trackMyStoreTabLoad() = withContext(Dispatchers.IO) {
        val bundle = bundleOf(
            "screen_name" to "my_store_tab",
            "view_id" to "earn_free_coins_cta"
        ).let { batchNetworkingWrapper.addDefaultParams(it) }

        firebaseAnalytics.logEvent("view_click", bundle)
        logger.logEvent("screen_load", CommonLib.filterBundle(bundle))
        batchNetworkingWrapper.sendEventWithDefaultParams("screen_load", bundle)
    }

    suspend fun trackCoinModalLoad(
        isCoinModal: Boolean,
        sourceScreenName: String?,
        novelId: String?
    ) = withContext(Dispatchers.IO) {
        // isCoinModal picks the name: true gives coin_selection_modal and false gives
        // my_store_tab. The same value fills both screen_name and module_name.
        val screenName = if (isCoinModal) "coin_selection_modal" else "my_store_tab"

        val bundle = bundleOf(
            "screen_name" to screenName,
            "module_name" to screenName
        ).let { batchNetworkingWrapper.addDefaultParams(it) }

        val props = JSONObject(
            mapOf(
                "source_screen_name" to sourceScreenName
            )
        )

        // These keys are written into the bundle returned by addDefaultParams, after the defaults
        // are added, so all three send calls below see them.
        bundle.putString("props", props.toString())
        bundle.putString("novel_id", novelId)
        bundle.putString("book_id", novelId)
        bundle.putString("show_id", novelId)

        firebaseAnalytics.logEvent("screen_load", bundle)
        logger.logEvent("screen_load", CommonLib.filterBundle(bundle))
        batchNetworkingWrapper.sendEventWithDefaultParams("screen_load", bundle)
    }
}
