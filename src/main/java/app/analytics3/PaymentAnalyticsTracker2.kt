/*
 * Reports payment and purchase outcomes to several analytics sinks: Firebase, the Facebook
 * AppEventsLogger and three injected wrappers. Each method builds one Bundle on Dispatchers.IO and
 * hands that same bundle to each of its sinks in a fixed order. The Facebook logger is the
 * exception and receives the result of CommonLib.filterBundle instead. trackPurchase handles a
 * finished purchase by chaining two private builders, purchase_success then payment_completed. The
 * screen and result methods start from addBasicParams and emit screen_load or payment_successful.
 * No state is kept between calls beyond the injected sinks.
 */
package app.analytics3

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UserPrefs
import app.analytics2.AnalyticsEventSender
import app.analytics2.AppsFlyerBundleLogger
import app.analytics2.AppsFlyerMapLogger
import app.analytics2.BaseAnalyticsParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Currency

/**
 * The five constructor arguments are the sinks, and each method uses a different set of them.
 * payment_completed goes to all five and purchase_success to four. screen_load and
 * payment_successful go only to Firebase, the Facebook logger and batchNetworkingWrapper.
 */
class PaymentAnalyticsTracker2 (
    private val firebaseAnalytics: FirebaseAnalytics,
    private val batchNetworkingWrapper: AnalyticsEventSender,
    private val moEngageAnalyticsWrapper: AppsFlyerBundleLogger,
    private val appsFlyerAnalyticsWrapper: AppsFlyerMapLogger,
    private val logger: AppEventsLogger
) : BaseAnalyticsParams() {

    /**
     * Builds the bundle from user prefs, device id and session id read at call time, plus the
     * arguments. Because amount is nullable, value holds the Double or null, while af_revenue and
     * amount hold its text. A null amount is therefore sent as the string "null", and 12.5 as
     * "12.5". The show id is repeated under show_id, book_id and novel_id, and coins is sent as
     * text.
     */
    private suspend fun trackPaymentCompleted(
        moduleName: String?,
        moduleId: String?,
        screenName: String?,
        entityId: String?,
        entityType: String?,
        couponCode: String?,
        amount: Double?,
        currency: String?,
        coins: Int,
        transactionId: String?,
        showId: String?,
        orderId: String?
    ) {
        // The sinks are called one after another on the IO dispatcher, and the caller suspends
        // until all of them return. If one throws, the sinks after it are skipped and the
        // exception reaches the caller.
        withContext(Dispatchers.IO) {
            val bundle = bundleOf(
                "uid" to UserPrefs.getUid(),
                "platform_version" to Build.VERSION.SDK_INT.toString(),
                "screen_name" to screenName,
                "currency" to currency,
                "af_currency" to currency,
                "user_tg" to UserPrefs.getUserTg(),
                "coins" to coins.toString(),
                "value" to amount,
                "device_id" to CommonLib.getDeviceId(),
                "af_revenue" to amount.toString(),
                "amount" to amount.toString(),
                "coupon_code" to couponCode,
                "show_id" to showId,
                "book_id" to showId,
                "novel_id" to showId,
                "session_id" to RadioLyApplication.getInstance().sessionId,
                "entity_id" to entityId,
                "module_id" to moduleId,
                "entity_type" to entityType,
                "module_name" to moduleName,
                "transaction_id" to transactionId,
                "order_id" to orderId,
            )
            firebaseAnalytics.logEvent(
                "payment_completed",
                bundle
            )
            logger.logEvent(
                "payment_completed",
                CommonLib.filterBundle(bundle)
            )
            appsFlyerAnalyticsWrapper.logBundleEvent(
                "payment_completed",
                bundle
            )
            batchNetworkingWrapper.sendEvent(
                "payment_completed",
                bundle
            )
            moEngageAnalyticsWrapper.logEvent(
                "payment_completed",
                bundle
            )
        }
    }

    /**
     * Unlike payment_completed, value and af_revenue carry the Double itself here rather than its
     * text. The currency key falls back to INR for a null or empty code, but af_currency keeps the
     * raw argument. A null currency therefore gives currency=INR and af_currency=null.
     */
    private suspend fun trackPurchaseSuccess(
        amount: Double,
        currency: String?,
        couponCode: String?,
        showId: String?,
        screenName: String?,
        orderId: String?,
        transactionId: String?
    ) {
        withContext(Dispatchers.IO) {
            val bundle = bundleOf(
                "uid" to UserPrefs.getUid(),
                "platform_version" to Build.VERSION.SDK_INT.toString(),
                "screen_name" to screenName,
                "currency" to if (currency.isNullOrEmpty()) "INR" else currency,
                "user_tg" to UserPrefs.getUserTg(),
                "value" to amount,
                "coupon_code" to couponCode,
                "device_id" to CommonLib.getDeviceId(),
                "show_id" to showId,
                "session_id" to RadioLyApplication.getInstance().sessionId,
                "af_revenue" to amount,
                "af_currency" to currency,
                "transaction_id" to transactionId,
                "order_id" to orderId
            )
            firebaseAnalytics.logEvent(
                "purchase_success",
                bundle
            )
            // Falls back to INR like the bundle's currency when none is given
            logger.logPurchase(
                BigDecimal(amount),
                Currency.getInstance(if (currency.isNullOrEmpty()) "INR" else currency),
                CommonLib.filterBundle(bundle)
            )
            // These two sinks run only after logPurchase returns. A code such as "XYZ", which
            // Currency.getInstance rejects with IllegalArgumentException, ends the method before
            // either is reached.
            appsFlyerAnalyticsWrapper.logBundleEvent(
                "purchase_success",
                bundle
            )
            batchNetworkingWrapper.sendEvent(
                "purchase_success",
                bundle
            )
        }
    }

    /**
     * Starts from the bundle returned by addBasicParams and adds or overwrites keys with
     * putString. screen_name and module_name are fixed to payment_failure_screen, so the caller's
     * screenName appears only inside props. It is sent as a JSON string such as
     * {"source_screen_name":"checkout"}. amount is passed through as text without parsing.
     */
    suspend fun trackPaymentFailure(screenName: String?, amount: String?) {
        withContext(Dispatchers.IO) {
            val bundle = addBasicParams().apply {
                putString(
                    "props",
                    JSONObject(
                        mapOf(
                            "source_screen_name" to screenName
                        )
                    ).toString()
                )
                putString(
                    "amount",
                    amount
                )
                putString(
                    "screen_name",
                    "payment_failure_screen"
                )
                putString(
                    "module_name",
                    "payment_failure_screen"
                )
            }
            firebaseAnalytics.logEvent(
                "screen_load",
                bundle
            )
            logger.logEvent(
                "screen_load",
                CommonLib.filterBundle(bundle)
            )
            batchNetworkingWrapper.sendEvent(
                "screen_load",
                bundle
            )
        }
    }

    /**
     * Same shape as the failure event and still named screen_load, but fixed to
     * payment_successful_screen. The show id is repeated under novel_id, book_id and show_id.
     */
    suspend fun trackPaymentSuccessScreen(screenName: String?, amount: String?, showId: String?) {
        withContext(Dispatchers.IO) {
            val bundle = addBasicParams().apply {
                putString(
                    "props",
                    JSONObject(
                        mapOf(
                            "source_screen_name" to screenName
                        )
                    ).toString()
                )
                putString(
                    "amount",
                    amount
                )
                putString(
                    "novel_id",
                    showId
                )
                putString(
                    "book_id",
                    showId
                )
                putString(
                    "show_id",
                    showId
                )
                putString(
                    "screen_name",
                    "payment_successful_screen"
                )
                putString(
                    "module_name",
                    "payment_successful_screen"
                )
            }
            firebaseAnalytics.logEvent(
                "screen_load",
                bundle
            )
            logger.logEvent(
                "screen_load",
                CommonLib.filterBundle(bundle)
            )
            batchNetworkingWrapper.sendEvent(
                "screen_load",
                bundle
            )
        }
    }

    /**
     * Emits payment_successful with the amount turned to text, so 49.0 is sent as "49.0". The
     * provider goes under source, and the device id is added here. No screen_name or module_name
     * is put, so those keys hold only what addBasicParams supplied, if anything.
     */
    suspend fun trackPaymentSuccessful(
        screenName: String?,
        provider: String?,
        amount: Double,
        showId: String?
    ) {
        withContext(Dispatchers.IO) {
            val bundle = addBasicParams().apply {
                putString(
                    "props",
                    JSONObject(
                        mapOf(
                            "source_screen_name" to screenName
                        )
                    ).toString()
                )
                putString(
                    "amount",
                    amount.toString()
                )
                putString(
                    "source",
                    provider
                )
                putString(
                    "device_id",
                    CommonLib.getDeviceId()
                )

                putString(
                    "novel_id",
                    showId
                )
                putString(
                    "book_id",
                    showId
                )
                putString(
                    "show_id",
                    showId
                )
            }
            firebaseAnalytics.logEvent(
                "payment_successful",
                bundle
            )
            logger.logEvent(
                "payment_successful",
                CommonLib.filterBundle(bundle)
            )
            batchNetworkingWrapper.sendEvent(
                "payment_successful",
                bundle
            )
        }
    }

    /**
     * purchaseAmount feeds purchase_success, while the nullable amount feeds payment_completed, so
     * the two events can carry different figures. The two calls run in sequence in the caller's
     * coroutine, and purchase_success is fully sent before payment_completed starts. An exception
     * in the first call skips the second.
     */
    suspend fun trackPurchase(
        purchaseAmount: Double,
        currency: String?,
        couponCode: String?,
        screenName: String?,
        amount: Double?,
        coins: Int,
        transactionId: String?,
        showId: String?,
        moduleId: String?,
        entityId: String?,
        entityType: String?,
        orderId: String?
    ) {
        trackPurchaseSuccess(
            purchaseAmount,
            currency,
            couponCode,
            showId,
            screenName,
            orderId,
            transactionId
        )
        // The screen name is also reported as the module name
        trackPaymentCompleted(
            screenName,
            moduleId,
            screenName,
            entityId,
            entityType,
            couponCode,
            amount,
            currency,
            coins,
            transactionId,
            showId,
            orderId
        )
    }

    companion object
}
