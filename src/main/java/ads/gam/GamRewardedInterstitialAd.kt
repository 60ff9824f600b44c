/*
 * Loads an Ad Manager rewarded interstitial once constructed and displays it through
 * AdController.show. init reads the unit id from RewardedVideoAdModel and starts the load. On
 * success the ad is stored, a full-screen callback is attached, and any show() requested earlier
 * is carried out. Unlike the plain interstitial, the reward is reported through the listener
 * passed to show rather than on impression. Outcomes reach the AdListener2, the EventBus default
 * instance as ScreenOpenedEvent, and AnalyticsTracker.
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
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import ads.rewarded.AdListener2
import org.greenrobot.eventbus.EventBus

class GamRewardedInterstitialAd(
    private val ctx: Context,
    private val rewardedVideoAdModel: RewardedVideoAdModel,
    val listener: AdListener2?,
    val source: String?,
    val fireBaseEventUseCase: AnalyticsTracker
) : AdController {

    /**
     * Null until a load succeeds; show() checks it to decide whether to display now or set
     * showRequested.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null

    /**
     * Set only in init; it stays empty when the model carries no unit id.
     */
    var adUnitId = ""
        private set

    // Set when show() is called before the ad has loaded
    private var showRequested: Boolean = false

    init {
        // A null unit id skips both the init log and the load, leaving show() able only to set the
        // flag.
        rewardedVideoAdModel.adUnitId?.let {
            adUnitId = it
            fireBaseEventUseCase.logAdEvent(
                "onAdInit",
                source,
                AdType.REWARDED_INTERSTITIAL.toString(),
                "GAM",
                adUnitId,
                null
            )
            loadRewardedInterstitial(adUnitId)
        }
    }

    /**
     * The parameter shadows the property and receives the same value from init.
     */
    private fun loadRewardedInterstitial(adUnitId: String) {
        val adRequest = AdManagerAdRequest.Builder().build()
        RewardedInterstitialAd.load(ctx, adUnitId, adRequest,
            object : RewardedInterstitialAdLoadCallback() {
                // The ad is assigned and its callback attached before the deferred show, so show()
                // sees a non-null ad and the display events reach the listener.
                override fun onAdLoaded(rewardedAd: RewardedInterstitialAd) {
                    listener?.onAdLoaded()
                    rewardedInterstitialAd = rewardedAd
                    attachFullScreenCallback()
                    // A show() called during loading has set this flag; show() now clears it and
                    // displays the ad.
                    if (showRequested) {
                        show()
                    }
                    fireBaseEventUseCase.logAdEvent(
                        "onAdLoaded",
                        source,
                        AdType.REWARDED_INTERSTITIAL.toString(),
                        "GAM",
                        adUnitId,
                        null
                    )
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // ScreenOpenedEvent is posted on failure as well as on display, so subscribers
                    // hear about either outcome.
                    EventBus.getDefault().post(ScreenOpenedEvent())
                    listener?.onAdFailed(rewardedVideoAdModel)
                    // If this logging call throws, including while reading the error message, the
                    // event is logged again with a fixed message.
                    try {
                        fireBaseEventUseCase.logAdEvent(
                            "onAdFailedToLoad",
                            source,
                            AdType.REWARDED_INTERSTITIAL.toString(),
                            "GAM",
                            adUnitId,
                            adError.cause?.message ?: adError.message
                        )
                    } catch (e: Exception) {
                        fireBaseEventUseCase.logAdEvent(
                            "onAdFailedToLoad",
                            source,
                            AdType.REWARDED_INTERSTITIAL.toString(),
                            "GAM",
                            adUnitId,
                            "Exception in error message"
                        )
                    }
                }
            })
    }



    /**
     * Overwrites any earlier callback on the ad; nothing happens while no ad is loaded.
     */
    private fun attachFullScreenCallback() {
        rewardedInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                listener?.onAdClosed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener?.onAdFailed(rewardedVideoAdModel)
            }

            // A successful display posts ScreenOpenedEvent, notifies the listener, and logs
            // "on_ad_impression".
            override fun onAdShowedFullScreenContent() {
                EventBus.getDefault().post(ScreenOpenedEvent())
                listener?.onAdShown()
                fireBaseEventUseCase.logAdEvent(
                    "on_ad_impression",
                    source,
                    AdType.REWARDED_INTERSTITIAL.toString(),
                    "GAM",
                    adUnitId,
                    null
                )
            }
        }
    }

    override fun show() {
        if (rewardedInterstitialAd != null) {
            showRequested = false
            // The attempt log uses empty source and error strings and a literal type name.
            fireBaseEventUseCase.logAdEvent(
                "onAdAttempted",
                "",
                "REWARDED_INTERSTITIAL",
                "GAM",
                adUnitId,
                ""
            )
            // ctx must be an Activity, because the cast throws otherwise; the lambda runs when the
            // SDK reports the reward, and it forwards onUserEarnedReward and logs it.
            rewardedInterstitialAd?.show(ctx as Activity) {
                listener?.onUserEarnedReward()
                fireBaseEventUseCase.logAdEvent(
                    "onUserEarnedReward",
                    source,
                    AdType.REWARDED_INTERSTITIAL.toString(),
                    "GAM",
                    adUnitId,
                    null
                )
            }
        } else {
            // Several calls before loading collapse into one pending show.
            showRequested = true
        }
    }

    /**
     * Loading happens only in init; this does nothing, so a further ad needs a new instance.
     */
    override fun loadAd() {
        //NA
    }
}
