/*
 * Loads one AdMob interstitial as soon as the handler is built and shows it on request, passing
 * load, show and dismiss events to an optional listener and to the analytics tracker. Construction
 * reads the ad unit id from the model and starts the load. The load callback stores the ad and
 * attaches the full-screen callbacks. show() either displays the stored ad or records a pending
 * request, which the load callback honours once the ad arrives. Both load outcomes post a
 * ScreenOpenedEvent on the default EventBus, and loadAd() does nothing.
 */
package ads

import android.app.Activity
import android.content.Context
import app.ads2.AdController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.events.ScreenOpenedEvent
import org.greenrobot.eventbus.EventBus
import server.ServerListener
import ads.rewarded.AdListener2

class InterstitialAdHandler(
    private val ctx: Context,
    private val adSettings: ServerListener?,
    private val rewardedVideoAdModel: RewardedVideoAdModel,
    private val listener: AdListener2?,
    private val screenName: String?,
    private val fireBaseEventUseCase: AnalyticsTracker,
) : AdController {

    /**
     * Null until a load succeeds. It is never cleared afterwards, so later show() calls reuse the
     * same ad object.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set when show() runs before the ad has loaded, so the load-success callback can show it at
     * once. If the load fails, the flag stays set and nothing is shown.
     */
    private var pendingShow = false
    /**
     * Stays empty when the model has no ad unit id. In that case no load starts, and show() can
     * only set pendingShow.
     */
    var adUnitId: String = ""
        private set

    /**
     * The onAdInit log and the load happen only when the model's ad unit id is non-null.
     */
    init {
        rewardedVideoAdModel.adUnitId?.let {
            adUnitId = it
            fireBaseEventUseCase.logEvent(
                "onAdInit",
                screenName,
                AdType.INTERSTITIAL.toString(),
                "ADMOB",
                adUnitId,
                null
            )
            loadInterstitial(it)
        }
    }

    private fun loadInterstitial(adUnitId: String) {
        InterstitialAd.load(
            ctx,
            adUnitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                // The listener and EventBus are told about the failure before any logging runs, so
                // a logging problem cannot stop those notifications.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    listener?.onAdFailed(rewardedVideoAdModel)
                    EventBus.getDefault().post(ScreenOpenedEvent())
                    // Logs the cause's message when there is one, otherwise the load error's own
                    // message. If this first log call throws, it logs again with a fixed text
                    // instead.
                    try {
                        fireBaseEventUseCase.logEvent(
                            "onAdFailedToLoad",
                            screenName,
                            AdType.INTERSTITIAL.toString(),
                            "ADMOB",
                            adUnitId,
                            (error.cause?.message ?: error.message)
                        )
                    }
                    catch (e: Exception) {
                        fireBaseEventUseCase.logEvent(
                            "onAdFailedToLoad",
                            screenName,
                            AdType.INTERSTITIAL.toString(),
                            "ADMOB",
                            adUnitId,
                            "Exception in error message"
                        )
                    }
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    EventBus.getDefault().post(ScreenOpenedEvent())
                    listener?.onAdLoaded()
                    interstitialAd = ad
                    // The full-screen callback is attached before a pending show runs, so the
                    // events of that show already reach the listener.
                    attachFullScreenCallback()

                    if (pendingShow) show()

                    fireBaseEventUseCase.logEvent(
                        "onAdLoaded",
                        screenName,
                        AdType.INTERSTITIAL.toString(),
                        "ADMOB",
                        adUnitId,
                        null
                    )
                }
            }
        )
    }

    private fun attachFullScreenCallback() {
        interstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    listener?.onAdClosed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    listener?.onAdFailed(rewardedVideoAdModel)
                }

                // Each impression is passed to the listener's onUserEarnedReward and logged under
                // that event name.
                override fun onAdImpression() {
                    super.onAdImpression()
                    listener?.onUserEarnedReward()

                    fireBaseEventUseCase.logEvent(
                        "onUserEarnedReward",
                        screenName,
                        AdType.INTERSTITIAL.toString(),
                        "ADMOB",
                        adUnitId,
                        null
                    )
                }

                // This callback logs under on_ad_impression, while the impression callback above
                // logs onUserEarnedReward.
                override fun onAdShowedFullScreenContent() {
                    listener?.onAdShown()

                    fireBaseEventUseCase.logEvent(
                        "on_ad_impression",
                        screenName,
                        AdType.INTERSTITIAL.toString(),
                        "ADMOB",
                        adUnitId,
                        null
                    )
                }
            }
    }

    override fun loadAd() {
        // Loading starts in init.
    }

    /**
     * With a loaded ad, clears the pending request, shows the ad and then logs onAdAttempted with
     * an empty screen name and message. Without one, it only marks a pending show.
     */
    override fun show() {
        interstitialAd?.let {
            pendingShow = false
            // ctx must be an Activity. Any other Context makes this cast throw ClassCastException.
            it.show(ctx as Activity)
            fireBaseEventUseCase.logEvent(
                "onAdAttempted",
                "",
                "INTERSTITIAL",
                "ADMOB",
                adUnitId,
                ""
            )
        } ?: run {
            pendingShow = true
        }
    }
}
