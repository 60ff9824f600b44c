/*
 * Loads an Ad Manager interstitial as soon as it is constructed and displays it when
 * AdController.show is called. init takes the unit id from RewardedVideoAdModel and starts the
 * load. The load callback stores the ad, attaches its full-screen callback and, if show() was
 * called earlier, displays it at once. Load and display outcomes are relayed to the AdListener2
 * held in analyticsListener, announced as ScreenOpenedEvent on the EventBus default instance, and
 * logged through AnalyticsTracker. showRequested carries a show request from before the load to
 * the moment the ad arrives.
 */
package ads.gam

import android.app.Activity
import android.content.Context
import app.ads2.AdController
import app.events.ScreenOpenedEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import ads.rewarded.AdListener2
import org.greenrobot.eventbus.EventBus
import server.ServerListener

class GamInterstitialAd(
    private val ctx: Context,
    private val listener: ServerListener?,
    private val rewardedVideoAdModel: RewardedVideoAdModel,
    private val analyticsListener: AdListener2?,
    private val source: String?,
    private val fireBaseEventUseCase: AnalyticsTracker,
) : AdController {

    /**
     * Stays null until a load succeeds; show() relies on it being non-null to choose between
     * displaying now and deferring.
     */
    private var interstitialAd: AdManagerInterstitialAd? = null
    /**
     * Readable from outside but set only in init; it stays empty when the model has no unit id.
     */
    var adUnitId = ""
        private set

    // Set when show() is called before the ad has loaded
    private var showRequested: Boolean = false

    init {
        // With a null unit id nothing is logged or loaded, so a later show() only sets
        // showRequested and never displays anything.
        rewardedVideoAdModel.adUnitId?.also {
            adUnitId = it
            fireBaseEventUseCase.logAdEvent(
                "onAdInit",
                source,
                AdType.INTERSTITIAL.toString(),
                "GAM",
                adUnitId,
                null
            )
            loadInterstitial(adUnitId)
        }
    }

    /**
     * The parameter shadows the property of the same name; init passes the property's value.
     */
    private fun loadInterstitial(adUnitId: String) {
        val adRequest = AdManagerAdRequest.Builder().build()
        AdManagerInterstitialAd.load(
            ctx,
            adUnitId,
            adRequest,
            object : AdManagerInterstitialAdLoadCallback() {
                // The ad is stored and its callback attached before the deferred show, so show()
                // sees a non-null ad and the display events reach the listener.
                override fun onAdLoaded(rewardedAd: AdManagerInterstitialAd) {
                    analyticsListener?.onAdLoaded()
                    interstitialAd = rewardedAd
                    attachFullScreenCallback()
                    // For example, show() is called while loading and sets the flag; here show()
                    // runs again, clears it and displays the ad.
                    if (showRequested) {
                        show()
                    }
                    fireBaseEventUseCase.logAdEvent(
                        "onAdLoaded",
                        source,
                        AdType.INTERSTITIAL.toString(),
                        "GAM",
                        adUnitId,
                        null
                    )
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A load failure posts the same ScreenOpenedEvent as a successful display, so
                    // subscribers are notified on either outcome.
                    EventBus.getDefault().post(ScreenOpenedEvent())
                    analyticsListener?.onAdFailed(rewardedVideoAdModel)
                    // Any exception from this logging call, including one from reading the error
                    // message, is caught and the event is logged again with a fixed message.
                    try {
                        fireBaseEventUseCase.logAdEvent(
                            "onAdFailedToLoad",
                            source,
                            AdType.INTERSTITIAL.toString(),
                            "GAM",
                            adUnitId,
                            adError.cause?.message ?: adError.message
                        )
                    } catch (e: Exception) {
                        fireBaseEventUseCase.logAdEvent(
                            "onAdFailedToLoad",
                            source,
                            AdType.INTERSTITIAL.toString(),
                            "GAM",
                            adUnitId,
                            "Exception in error message"
                        )
                    }
                }
            })
    }


    /**
     * Replaces any callback already on the ad; nothing happens when no ad has loaded.
     */
    private fun attachFullScreenCallback() {
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                analyticsListener?.onAdClosed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                analyticsListener?.onAdFailed(rewardedVideoAdModel)
            }

            // For this interstitial, the impression is what sends onUserEarnedReward to the
            // listener and logs an "onUserEarnedReward" event.
            override fun onAdImpression() {
                super.onAdImpression()
                analyticsListener?.onUserEarnedReward()
                fireBaseEventUseCase.logAdEvent(
                    "onUserEarnedReward",
                    source,
                    AdType.INTERSTITIAL.toString(),
                    "GAM",
                    adUnitId,
                    null
                )
            }

            override fun onAdShowedFullScreenContent() {
                // A successful display posts ScreenOpenedEvent, tells the listener, and logs it
                // under "on_ad_impression".
                EventBus.getDefault().post(ScreenOpenedEvent())
                analyticsListener?.onAdShown()
                fireBaseEventUseCase.logAdEvent(
                    "on_ad_impression",
                    source,
                    AdType.INTERSTITIAL.toString(),
                    "GAM",
                    adUnitId,
                    null
                )
            }
        }
    }

    override fun show() {
        if (interstitialAd != null) {
            showRequested = false
            // The attempt log passes empty strings for source and error and a literal type name
            // rather than the AdType value.
            fireBaseEventUseCase.logAdEvent(
                "onAdAttempted",
                "",
                "INTERSTITIAL",
                "GAM",
                adUnitId,
                ""
            )
            // ctx must be an Activity here, because the cast throws otherwise.
            interstitialAd?.show(ctx as Activity)
        } else {
            // Repeated calls before loading collapse into one pending show.
            showRequested = true
        }
    }

    /**
     * Loading happens only in init, so this does nothing and a further ad needs a new instance.
     */
    override fun loadAd() {
        //NA
    }
}
