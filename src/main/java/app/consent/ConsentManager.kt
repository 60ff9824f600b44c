/*
 * Gathers ad consent through the User Messaging Platform SDK and tells a listener when ad setup
 * may go ahead. showConsentFormIfRequired asks for a consent info update using the held activity.
 * When that succeeds, it checks canRequestAds, and loadConsentForm then shows the form if required
 * and checks again once it closes. Meanwhile, if ads cannot be requested yet, a remote config
 * delay decides whether to notify at once, after a main-thread timer, or not from that path.
 * Failures are recorded to Crashlytics as GDPRConsentException and are not rethrown.
 */
package app.consent

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.network.model.GDPRConsentException
import java.lang.ref.WeakReference

class ConsentManager(private val context: Context, activity: Activity, private val listener: ConsentListener?) {
    /**
     * Held weakly so this object does not keep a finished activity alive; every use goes through
     * get(), and a collected activity silently skips that step.
     */
    private val activityRef = WeakReference(activity)
    private val consentInformation by lazy {
        UserMessagingPlatform.getConsentInformation(context)
    }
    /**
     * Bound to the main looper, so the delayed listener call runs on the UI thread; being lazy, it
     * is created on first post or cancel.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun interface ConsentListener {
        fun onConsentReady()
    }


    private fun initSdkAfterDelay(delaySeconds: Long) {
        try {
            // Seconds become milliseconds, e.g. 5 gives 5000; cancelPendingInit can remove this
            // posted callback before it fires.
            handler.postDelayed({ invokeListener() }, delaySeconds * 1000)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(GDPRConsentException("InitSDKViaTimer", e.message))
        }
    }

    private fun invokeListener() {
        listener?.onConsentReady()
    }

    /**
     * Cancels any pending delayed initialization.
     */
    fun cancelPendingInit() {
        // Passing null clears every callback and message on this handler, and initSdkAfterDelay is
        // the only code that posts to it.
        handler.removeCallbacksAndMessages(null)
    }

    private fun loadConsentForm() {
        try {
            // If the activity has been collected, no form is shown and this path never calls the
            // listener.
            activityRef.get()?.let { activity ->
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError: FormError? ->
                    // Consent has been gathered.
                    if (loadAndShowError != null) {
                        FirebaseCrashlytics.getInstance()
                            .recordException(
                                GDPRConsentException(
                                    "loadAndShowConsentFormIfRequired",
                                    "${loadAndShowError.errorCode} - ${loadAndShowError.message}"
                                )
                            )
                    }

                    // Checked whether or not the form step reported an error, since consent stored
                    // earlier may still allow ads.
                    if (consentInformation.canRequestAds()) {
                        listener?.onConsentReady()
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(GDPRConsentException("loadConsentForm", e.message))
        }
    }

    fun showConsentFormIfRequired() {
        try {
            // Set tag for under age of consent. false means users are not under age
            // of consent.
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false).build()

            // The callbacks below run later, so the code after this block runs first, against the
            // consent state already stored.
            activityRef.get()?.let { activity ->
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    params,
                    ConsentInformation.OnConsentInfoUpdateSuccessListener {
                        // The consent information state was updated.
                        // You are now ready to check if a form is available.
                        if (consentInformation.canRequestAds()) {
                            listener?.onConsentReady()
                        }
                        // Runs after the check, so the form path may notify the listener again
                        // once the user responds.
                        loadConsentForm()
                    },
                    ConsentInformation.OnConsentInfoUpdateFailureListener { requestConsentError ->
                        // Handle the error.
                        FirebaseCrashlytics.getInstance()
                            .recordException(
                                GDPRConsentException(
                                    "RequestConsentInfoUpdate",
                                    "${requestConsentError.errorCode} - ${requestConsentError.message}"
                                )
                            )

                    })
            }

            // Evaluated right after the request is queued, so it reflects consent saved in an
            // earlier session, not the update's result.
            if (consentInformation.canRequestAds()) {
                listener?.onConsentReady()
            } else {
                // start handler with time to init sdk
                val timeToInitSdk =
                    RadioLyApplication.getInstance().remoteConfig
                        .getLong("ads_sdk_init_after_delay_in_sec")

                // For example, 3 posts the listener call for 3000 ms later, 0 calls it now, and -1
                // leaves notification to the update and form callbacks.
                when {
                    timeToInitSdk == 0L -> { //dont wait
                        listener?.onConsentReady()
                    }

                    timeToInitSdk > 0 -> {
                        initSdkAfterDelay(timeToInitSdk)
                    }
                    // negative values are ignored
                }
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(GDPRConsentException("showConsentFormIfRequired", e.message))
        }
    }

}
