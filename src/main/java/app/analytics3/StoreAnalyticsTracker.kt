/*
 * Sends a view_click event when a purchase button is tapped on the coin store tab or the coin
 * selection pop-up. Two booleans choose fixed labels: isSubscribe picks the CTA id and isCoinPopUp
 * picks the screen label. These go into a Bundle built from addBasicParams, which is logged to
 * Firebase Analytics, Facebook App Events and the injected AnalyticsEventSender.
 */
package app.analytics3

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics2.AnalyticsEventSender
import app.analytics2.BaseAnalyticsParams
import com.prinelix.novel.app.shared.CommonLib
import app.util.NumberUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Centralized store/coin screen analytics tracking functionality
 * Handles view_click events for store/coin screens
 */
class StoreAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val batchNetworkingWrapper: AnalyticsEventSender,
    private val appEventsLogger: AppEventsLogger
) : BaseAnalyticsParams() {
    
    companion object {}
    
    // ========== VIEW CLICK - STORE SCREEN ==========
    suspend fun trackStoreViewClick(isCoinPopUp: Boolean, sourceScreenName: String?, novelId: String?, chapterId: String?, isSubscribe: Boolean, packageId: String?) {
        withContext(Dispatchers.IO) {
            // isSubscribe true gives "subscribe_cta" and false gives "one_time_purchase_cta".
            val viewId = if(isSubscribe) "subscribe_cta" else "one_time_purchase_cta"
            val screenName =  if(isCoinPopUp) "coin_selection_pop_up" else "my_store_tab"
            val props = JSONObject(mapOf("source_screen_name" to sourceScreenName))
            
            val bundle = addBasicParams()
            bundle.putString("props", props.toString())
            bundle.putString("view_id", viewId)
            bundle.putString("screen_name", screenName)
            bundle.putString("package_id", packageId)
            bundle.putString("source_screen_name", sourceScreenName)
            // The timestamp is the wall-clock time at send, formatted by NumberUtils and sent as
            // text.
            bundle.putString("timestamp", NumberUtils.formatTimestamp(System.currentTimeMillis()))
            bundle.putString("novel_id", novelId)
            bundle.putString("book_id", novelId)
            bundle.putString("show_id", novelId)
            bundle.putString("chapter_id", chapterId)
            bundle.putString("module_name", "get_more_coin_full_card")

            bundle.putString("screen_name", "unlock_episode_screen")

            // action repeats packageId, so the tapped package appears under both package_id and
            // action.
            bundle.putString("action", packageId)
            firebaseAnalytics.logEvent("view_click", bundle)
            // As in the payment tracker, only App Events gets the bundle after
            // CommonLib.filterBundle; Firebase and the batch sender get it unchanged.
            appEventsLogger.logEvent("view_click", CommonLib.filterBundle(bundle))
            batchNetworkingWrapper.sendEvent("view_click", bundle)
        }
    }

}
