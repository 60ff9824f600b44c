/*
 * Records five steps of the coin purchase flow (checkout start, payment-modes screen load, coin
 * payment start, payment method visit and payment method initiation) and sends each one to three
 * sinks: Firebase Analytics, Facebook App Events and the injected AnalyticsEventSender. Every
 * method takes the same path. It switches to the IO dispatcher, builds a fresh Bundle from
 * addBasicParams, adds a JSON "props" string and event-specific string keys, then logs one event
 * name to the three sinks in a fixed order. The methods keep no mutable state of their own, so
 * they need no particular call order.
 */
package app.analytics3

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics2.AnalyticsEventSender
import app.analytics2.BaseAnalyticsParams
import com.prinelix.novel.app.shared.CommonLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Centralized payment/purchase analytics tracking functionality
 * Handles initiate_checkout, screen_load, coins_payment_started, payment_method_visited, and payment_method_initiated events
 */
class PaymentAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val batchNetworkingWrapper: AnalyticsEventSender,
    private val appEventsLogger: AppEventsLogger
):BaseAnalyticsParams() {
    
    companion object {}
    
    // ========== INITIATE CHECKOUT ==========
    suspend fun trackInitiateCheckout(sourceScreenName: String?, amount: Double, novelId: String?) {
        // The caller suspends until all three sinks have been called, and the work runs off the
        // main thread; if one sink throws, withContext rethrows it to the caller and the later
        // sinks are not called.
        withContext(Dispatchers.IO) {
            // props holds only source_screen_name and is stored below as a serialized JSON string,
            // so every sink receives one string value rather than a nested structure.
            val props = JSONObject(mapOf("source_screen_name" to sourceScreenName))
            
            // Each call starts from its own bundle from addBasicParams, so keys added here sit
            // beside the base keys; a later putString with the same key replaces the earlier
            // value.
            val bundle = addBasicParams()
            bundle.putString("props", props.toString())
            // Double.toString keeps the decimal form, so 49.99 becomes "49.99" and 50.0 becomes
            // "50.0"; the amount travels as a string, and valueToSum repeats the same text.
            bundle.putString("amount", amount.toString())
            bundle.putString("valueToSum", amount.toString())
            // The same novelId is written under novel_id, book_id and show_id; a null id stores
            // null under all three keys.
            bundle.putString("novel_id", novelId)
            bundle.putString("book_id", novelId)
            bundle.putString("show_id", novelId)
            
            firebaseAnalytics.logEvent("initiate_checkout", bundle)
            // Only the App Events call receives the bundle after CommonLib.filterBundle; Firebase
            // and the batch sender get the unfiltered bundle.
            appEventsLogger.logEvent("initiate_checkout", CommonLib.filterBundle(bundle))
            batchNetworkingWrapper.sendEvent("initiate_checkout", bundle)
        }
    }
    
    // ========== SCREEN LOAD ==========
    suspend fun trackScreenLoad(sourceScreenName: String?, amount: Double, novelId: String?) {
        withContext(Dispatchers.IO) {
            val props = JSONObject(mapOf("source_screen_name" to sourceScreenName))
            
            val bundle = addBasicParams()
            bundle.putString("props", props.toString())
            bundle.putString("amount", amount.toString())
            bundle.putString("novel_id", novelId)
            bundle.putString("book_id", novelId)
            bundle.putString("show_id", novelId)
            // screen_name and module_name are fixed to coins_payment_modes whatever the source
            // screen was.
            bundle.putString("screen_name", "coins_payment_modes")
            bundle.putString("module_name", "coins_payment_modes")
            
            firebaseAnalytics.logEvent("screen_load", bundle)
            appEventsLogger.logEvent("screen_load", CommonLib.filterBundle(bundle))
            batchNetworkingWrapper.sendEvent("screen_load", bundle)
        }
    }
    
    // ========== COINS PAYMENT STARTED ==========
    suspend fun trackCoinsPaymentStarted(
        sourceScreenName: String?,
        amount: Double,
        moduleName: String?,
        moduleId: String?,
        screenName: String?,
        entityId: String?,
        entityType: String?,
        novelId: String?
    ) {
        withContext(Dispatchers.IO) {
            val props = JSONObject(mapOf("source_screen_name" to sourceScreenName))
            
            val bundle = addBasicParams()
            bundle.putString("props", props.toString())
            bundle.putString("amount", amount.toString())
            bundle.putString("entity_id", entityId)
            bundle.putString("entity_type", entityType)
            bundle.putString("module_name", moduleName)
            bundle.putString("module_id", moduleId)
            // The device id is read from CommonLib at send time, not cached in the tracker.
            bundle.putString("device_id", CommonLib.getDeviceId())
            bundle.putString("screen_name", screenName)
            bundle.putString("novel_id", novelId)
            bundle.putString("book_id", novelId)
            bundle.putString("show_id", novelId)
            
            firebaseAnalytics.logEvent("coins_payment_started", bundle)
            appEventsLogger.logEvent("coins_payment_started", CommonLib.filterBundle(bundle))
            batchNetworkingWrapper.sendEvent("coins_payment_started", bundle)
        }
    }
    
    // ========== PAYMENT METHOD VISITED ==========
    suspend fun trackPaymentMethodVisited(sourceScreenName: String?, amount: Double, planId: String?, novelId: String?) {
        withContext(Dispatchers.IO) {
            val props = JSONObject(mapOf("source_screen_name" to sourceScreenName))
            
            val bundle = addBasicParams()
            bundle.putString("props", props.toString())
            bundle.putString("amount", amount.toString())
            // This event adds plan_id to the amount, so the chosen plan can be tied to the price
            // that was shown.
            bundle.putString("plan_id", planId)
            bundle.putString("device_id", CommonLib.getDeviceId())
            bundle.putString("novel_id", novelId)
            bundle.putString("book_id", novelId)
            bundle.putString("show_id", novelId)
            
            firebaseAnalytics.logEvent("payment_method_visited", bundle)
            appEventsLogger.logEvent("payment_method_visited", CommonLib.filterBundle(bundle))
            batchNetworkingWrapper.sendEvent("payment_method_visited", bundle)
        }
    }
    
    // ========== PAYMENT METHOD INITIATED ==========
    suspend fun trackPaymentMethodInitiated(sourceScreenName: String?, planId: String?, paymentMethod: String?, novelId: String?) {
        withContext(Dispatchers.IO) {
            val props = JSONObject(mapOf("source_screen_name" to sourceScreenName))
            
            val bundle = addBasicParams()
            bundle.putString("props", props.toString())
            // Unlike the other four events, this one sends no amount; it carries the plan and the
            // chosen payment method instead.
            bundle.putString("plan_id", planId)
            bundle.putString("device_id", CommonLib.getDeviceId())
            bundle.putString("payment_method", paymentMethod)
            bundle.putString("novel_id", novelId)
            bundle.putString("book_id", novelId)
            bundle.putString("show_id", novelId)
            
            firebaseAnalytics.logEvent("payment_method_initiated", bundle)
            appEventsLogger.logEvent("payment_method_initiated", CommonLib.filterBundle(bundle))
            batchNetworkingWrapper.sendEvent("payment_method_initiated", bundle)
        }
    }
}
