/*
 * Loads one Google Ad Manager rewarded ad when the controller is built, but only if the model
 * carries an ad unit id, and shows it when asked. A show request that comes before the ad has
 * loaded is held until the load finishes. Load results post a ScreenOpenedEvent on the default
 * EventBus, notify the optional listener and log through the analytics tracker. After loading, a
 * full-screen callback passes dismiss, show-failure and impression to the listener, and earned
 * rewards reach it through onRewardEarned.
 */
package ads.gam

import app.ads2.AdController
import ads.rewarded.AdListener2
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import app.events.ScreenOpenedEvent

class RewardedVideoAdController(
    private val context: Context,
    private val rewardedVideoAdModel: RewardedVideoAdModel,
    val listener: AdListener2?,
    val placement: String?,
    val fireBaseEventUseCase: AnalyticsTracker,
    private val placementSource: String?,
) : AdController {

    private var rewardedAd: RewardedAd? = null
    /**
     * Set when show() is called before an ad has loaded, so onAdLoaded shows the ad as soon as
     * it arrives.
     */
    private var pendingShow = false
    /**
     * Only init sets this, so it stays empty when the model's id is null.
     */
    private var adUnitId: String = ""

    /**
     * With no adUnitId nothing is loaded, and every later show() only sets pendingShow.
     */
    init {
        rewardedVideoAdModel.adUnitId?.let {
            adUnitId = it
            fireBaseEventUseCase.logAdEvent("onAdInit", placement, AdType.REWARDED_VIDEO.toString(), "GAM", adUnitId, null)
            loadRewardedAd(adUnitId)
        }
    }

    private fun loadRewardedAd(adUnitId: String) {
        val adRequest = AdManagerAdRequest.Builder().build()
        RewardedAd.load(context, adUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Posted for both load outcomes, before the listener hears of the result.
                EventBus.getDefault().post(ScreenOpenedEvent())
                listener?.onAdFailed(rewardedVideoAdModel)
                // If reading the error's cause or message throws, the event is still logged, with
                // a fixed reason in place of the message.
                try {
                    // Uses the message of the underlying cause, or the load error's own message
                    // when there is no cause.
                    fireBaseEventUseCase.logAdEvent("onAdFailedToLoad", placement, AdType.REWARDED_VIDEO.toString(), "GAM", adUnitId, adError.cause?.message ?: adError.message)
                } catch (e: Exception) {
                    fireBaseEventUseCase.logAdEvent("onAdFailedToLoad", placement, AdType.REWARDED_VIDEO.toString(), "GAM", adUnitId, "Exception in error message")
                }
            }

            override fun onAdLoaded(ad: RewardedAd) {
                EventBus.getDefault().post(ScreenOpenedEvent())
                listener?.onAdLoaded()
                this@RewardedVideoAdController.rewardedAd = ad
                attachFullScreenCallback()
                // The ad is stored and its callback attached before this check, so show() finds
                // a non-null ad and shows it at once.
                if (pendingShow) show()
                fireBaseEventUseCase.logAdEvent("onAdLoaded", placement, AdType.REWARDED_VIDEO.toString(), "GAM", adUnitId, null)
            }
        })
    }

    private fun attachFullScreenCallback() {
        // This runs right after onAdLoaded stores the ad, so the callback goes onto that ad.
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                listener?.onAdClosed()
            }

            // Show failures reach the listener through the same onAdFailed call as load failures.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener?.onAdFailed(rewardedVideoAdModel)
            }

            override fun onAdShowedFullScreenContent() {
                listener?.onAdShown()
                fireBaseEventUseCase.logAdEvent("on_ad_impression", placement, AdType.REWARDED_VIDEO.toString(), "GAM", adUnitId, null)
            }
        }
    }

    /**
     * The reward's type and amount are not passed on, so the listener only learns that a reward
     * was earned.
     */
    private fun onRewardEarned(rewardItem: RewardItem) {
        listener?.onUserEarnedReward()
        fireBaseEventUseCase.logAdEvent("onUserEarnedReward", placement, AdType.REWARDED_VIDEO.toString(), "GAM", adUnitId, null)
    }

    override fun loadAd() {
        // no-op: loading is triggered in init when adUnitId is present
    }

    /**
     * rewardedAd is never set back to null, so a later call shows the same stored ad object again.
     */
    override fun show() {
        if (rewardedAd != null) {
            pendingShow = false
            // This event logs an empty placement and a literal ad type string, unlike the other
            // events in this class.
            fireBaseEventUseCase.logAdEvent("onAdAttempted", "", "REWARDED_VIDEO", "GAM", adUnitId, "")
            // The cast throws ClassCastException when the context is not an Activity.
            rewardedAd?.show(context as Activity) { onRewardEarned(it) }
        } else {
            // If the load fails, this flag stays set and nothing shows an ad, because no new load
            // is started.
            pendingShow = true
        }
    }
}
