/*
 * Loads one AdMob rewarded interstitial when the handler is built and shows it on request,
 * reporting each stage to an optional listener and to the analytics tracker. The constructor takes
 * the ad unit id from the model and starts the load. The load callback stores the ad, wires the
 * full-screen callbacks and honours a show() that arrived early. The reward reaches the listener
 * only through the callback passed to the SDK's show call, not through the full-screen callbacks.
 * Both load outcomes post a ScreenOpenedEvent on the default EventBus.
 */
package ads

import android.app.Activity
import android.content.Context
import app.ads2.AdController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.events.ScreenOpenedEvent
import org.greenrobot.eventbus.EventBus
import ads.rewarded.AdListener2

class RewardedInterstitialAdHandler(
    private val ctx: Context,
    private val rewardedVideoAdModel: RewardedVideoAdModel,
    val listener: AdListener2?,
    val screenName: String?,
    val fireBaseEventUseCase: AnalyticsTracker,
) : AdController {

    /**
     * Stays null until a load succeeds, and is not cleared after a show.
     */
    private var rewardedAd: RewardedInterstitialAd? = null
    /**
     * Records a show() request made before the ad loaded. It is cleared only when an ad is
     * actually shown, so it stays set after a failed load.
     */
    private var pendingShow = false
    /**
     * Left empty when the model's ad unit id is null, which also means no load is ever started.
     */
    var adUnitId: String = ""
        private set

    /**
     * Logging onAdInit and starting the load both depend on the model having a non-null ad unit
     * id.
     */
    init {
        rewardedVideoAdModel.adUnitId?.let {
            adUnitId = it
            fireBaseEventUseCase.logEvent(
                "onAdInit",
                screenName,
                AdType.REWARDED_INTERSTITIAL.toString(),
                "ADMOB",
                adUnitId,
                null
            )
            loadRewardedInterstitial(it)
        }
    }

    private fun loadRewardedInterstitial(adUnitId: String) {
        RewardedInterstitialAd.load(
            ctx,
            adUnitId,
            AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {

                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    EventBus.getDefault().post(ScreenOpenedEvent())
                    listener?.onAdLoaded()
                    rewardedAd = ad
                    // The full-screen callback must be attached before the pending show below, or
                    // the listener would miss that show's events.
                    attachFullScreenCallback()

                    if (pendingShow) show()

                    fireBaseEventUseCase.logEvent(
                        "onAdLoaded",
                        screenName,
                        AdType.REWARDED_INTERSTITIAL.toString(),
                        "ADMOB",
                        adUnitId,
                        null
                    )
                }

                // The listener and the EventBus are notified before logging. The logged message
                // prefers the cause's text over the error's own.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    listener?.onAdFailed(rewardedVideoAdModel)
                    EventBus.getDefault().post(ScreenOpenedEvent())
                    // If logging the real message throws, the failure is logged a second time with
                    // a fixed text instead.
                    try {
                        fireBaseEventUseCase.logEvent(
                            "onAdFailedToLoad",
                            screenName,
                            AdType.REWARDED_INTERSTITIAL.toString(),
                            "ADMOB",
                            adUnitId,
                            (error.cause?.message ?: error.message)
                        )
                    }
                    catch (e: Exception) {
                        fireBaseEventUseCase.logEvent(
                            "onAdFailedToLoad",
                            screenName,
                            AdType.REWARDED_INTERSTITIAL.toString(),
                            "ADMOB",
                            adUnitId,
                            "Exception in error message"
                        )
                    }
                }
            }
        )
    }

    private fun attachFullScreenCallback() {
        rewardedAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {

                override fun onAdDismissedFullScreenContent() {
                    listener?.onAdClosed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    listener?.onAdFailed(rewardedVideoAdModel)
                }

                // Dismissal, show failure and show success go to the listener. Only a successful
                // show is logged, as on_ad_impression.
                override fun onAdShowedFullScreenContent() {
                    listener?.onAdShown()

                    fireBaseEventUseCase.logEvent(
                        "on_ad_impression",
                        screenName,
                        AdType.REWARDED_INTERSTITIAL.toString(),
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
     * When no ad has loaded yet, this only sets pendingShow, and onAdLoaded calls show() again
     * later.
     */
    override fun show() {
        rewardedAd?.let {
            pendingShow = false

            // onAdAttempted is logged before the ad is shown, with an empty screen name and
            // message rather than the handler's screenName.
            fireBaseEventUseCase.logEvent(
                "onAdAttempted",
                "",
                "REWARDED_INTERSTITIAL",
                "ADMOB",
                adUnitId,
                ""
            )

            // ctx has to be an Activity, otherwise this cast throws ClassCastException. The lambda
            // runs when the SDK reports that the user earned the reward.
            it.show(ctx as Activity) { reward ->
                onUserEarnedReward(reward)
            }

        } ?: run {
            pendingShow = true
        }
    }

    /**
     * The reward item is not read. Only the fact that a reward was earned is passed on and logged.
     */
    private fun onUserEarnedReward(reward: RewardItem) {
        listener?.onUserEarnedReward()

        fireBaseEventUseCase.logEvent(
            "onUserEarnedReward",
            screenName,
            AdType.REWARDED_INTERSTITIAL.toString(),
            "ADMOB",
            adUnitId,
            null
        )
    }
}
