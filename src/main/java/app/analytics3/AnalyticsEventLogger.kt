/*
 * Builds Firebase Analytics events for banner clicks, impressions, offer wall status and screen
 * loads. Each tracking method switches to Dispatchers.IO. It then takes the bundle returned by the
 * inherited addBasicParams and adds its own string keys. It logs that bundle to Firebase, then
 * passes the same event name and bundle object to the AnalyticsEventSender. The class holds no
 * state beyond these two injected collaborators.
 */
package app.analytics3

import android.os.Bundle
import app.analytics2.AnalyticsEventSender
import app.analytics2.BaseAnalyticsParams
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Handles the specific logic for formatting and logging each specific event.
 */
class AnalyticsEventLogger(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val batchNetworkingWrapper: AnalyticsEventSender // Depends on the Sender abstraction
) : BaseAnalyticsParams() {

    // All tracking methods are suspend functions running on the IO dispatcher.

    suspend fun trackViewClick(ai: String, sn: String) = withContext(Dispatchers.IO) {
        // Every event starts from the base bundle, so the event-specific keys below sit on top of
        // the shared ones.
        val bundle = addBasicParams()
        bundle.putString("banner_id", ai)
        bundle.putString("screen_name", sn)
        // view_id is fixed whatever the caller passes.
        bundle.putString("view_id", "earn_coin_module")

        firebaseAnalytics.logEvent("view_click", bundle)
        // Forward the same event to the batch sender.
        batchNetworkingWrapper.sendEvent("view_click", bundle)
    }

    suspend fun trackTapjoyScreenLoad(ai: String) = withContext(Dispatchers.IO) {
        val bundle = addBasicParams()
        bundle.putString("banner_id", ai)
        // This event shares the name screen_load with trackCoinsScreenLoad; it carries banner_id
        // where the other carries coins.
        bundle.putString("screen_name", "tapjoy_ow_screen")

        firebaseAnalytics.logEvent("screen_load", bundle)
        batchNetworkingWrapper.sendEvent("screen_load", bundle)
    }

    suspend fun trackOfferWallStatus(st: String, ai: String, p: Map<String, Any>?) = withContext(Dispatchers.IO) {
        val bundle = addBasicParams()
        bundle.putString("ad_type", "offer_wall")
        bundle.putString("ad_unit_id", ai)
        bundle.putString("status", st)

        // A null map adds neither props nor load_time. A map such as load_time to "120" yields
        // props {"load_time":"120"} and load_time "120".
        p?.let { props ->
            bundle.putString("props", JSONObject(props).toString())
            if (props.containsKey("load_time")) {
                // load_time must be a String or null, since the cast throws on any other type.
                bundle.putString("load_time", props["load_time"] as String?)
            }
        }

        firebaseAnalytics.logEvent("ow_status", bundle)
        batchNetworkingWrapper.sendEvent("ow_status", bundle)
    }

    suspend fun trackCoinsScreenLoad(coins: Int) = withContext(Dispatchers.IO) {
        val bundle = addBasicParams()
        // Coins are sent as text, so 250 becomes "250".
        bundle.putString("coins", coins.toString())
        bundle.putString("screen_name", "tapjoy_ow_screen")

        firebaseAnalytics.logEvent("screen_load", bundle)
        batchNetworkingWrapper.sendEvent("screen_load", bundle)
    }

    suspend fun trackImpression(ai: String, sn: String) = withContext(Dispatchers.IO) {
        val bundle = addBasicParams()
        bundle.putString("banner_id", ai)
        bundle.putString("screen_name", sn)

        // Impressions add no fixed keys, only the caller's banner and screen.
        firebaseAnalytics.logEvent("impression", bundle)
        batchNetworkingWrapper.sendEvent("impression", bundle)
    }
}
