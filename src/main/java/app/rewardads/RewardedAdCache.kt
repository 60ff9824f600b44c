/*
 * Keeps rewarded interstitial ads preloaded so one can be taken when needed. Construction starts
 * the first load, and closing or clicking a cached ad triggers another load attempt while the
 * cache holds fewer than maxSize ads. takeCachedAd removes the oldest entry and stores a
 * completion callback. Whenever a cached ad closes, onCachedAdClosed runs first and then that
 * stored callback.
 */
package app.rewardads

import adfactory.BannerAdFactory
import ads.rewarded.AdListener2
import androidx.appcompat.app.AppCompatActivity
import app.ads.container.RewardedAdHandler
import app.share.isNull
import app.util.isTrue
import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.WatchVideoAckRequest
import server.ServerListener

/**
 * Holds up to maxSize rewarded interstitial ads. An ad is added to cachedAds only when its
 * listener hears it has loaded, not when loading starts.
 */
class RewardedAdCache(
    private val activity: AppCompatActivity,
    private val fireBaseEventUseCase: AnalyticsTracker,
    private val rewardedAdModel: RewardedVideoAdModel,
    private val watchVideoAckRequest: WatchVideoAckRequest,
    private val adEventCallback: ServerListener,
    private val placement: String?,
    private val maxSize: Int = 1,
    private val onCachedAdClosed: () -> Unit,
) {
    private val cachedAds = mutableListOf<CachedAdListener>()
    /**
     * Replaced by each takeCachedAd call; until the first call, closing an ad runs this empty
     * callback.
     */
    private var onAdComplete: () -> Unit = {}

    init {
        // Runs during construction, so the activity must still be alive when the cache is created,
        // or no ad is loaded.
        loadAd(rewardedAdModel)
    }

    // Loads one more ad only while the cache holds fewer than maxSize ads.
    private fun loadAd(rewardedAdModel: RewardedVideoAdModel) {
        // The count covers only ads that have loaded; loads still in progress are not counted.
        if (cachedAds.size < maxSize) {
            if (!activity.isNull() && !activity.isFinishing.isTrue) {
                val ad = CachedAdListener()
                // If the factory returns something other than a RewardedAdHandler, this attempt
                // ends without loading and nothing here retries it.
                val mRewardedInterstitialAd = BannerAdFactory(activity).create(
                    AdType.INTERSTITIAL,
                    fireBaseEventUseCase,
                    activity.lifecycle,
                    listener = ad
                ) as? RewardedAdHandler ?: return
                ad.ad = mRewardedInterstitialAd

                ad.ad?.show(rewardedAdModel, watchVideoAckRequest, adEventCallback, placement)
                ad.ad?.loadAd()
            }
        }
    }

    /**
     * Detaches the handlers but leaves the listeners in cachedAds, so hasCachedAds still counts
     * them.
     */
    fun clearCallbacks() {
        cachedAds.forEach {
            it.ad = null
        }
    }

    fun hasCachedAds(): Boolean = cachedAds.size > 0

    fun takeCachedAd(onAdComplete: () -> Unit) {
        this.onAdComplete = onAdComplete
        // The oldest entry is taken first; on an empty cache nothing is removed, but the callback
        // above is still replaced.
        val adListener = cachedAds.removeFirstOrNull()
        adListener?.ad?.release()
        adListener?.ad
    }

    inner class CachedAdListener(var ad: RewardedAdHandler? = null) : AdListener2() {
        override fun onAdClosed() {
            super.onAdClosed()
            // Order: the constructor's callback runs, then the one from the latest takeCachedAd,
            // then a refill attempt.
            onCachedAdClosed()
            onAdComplete()
            loadAd(rewardedAdModel)
        }

        override fun onAdClicked() {
            super.onAdClicked()
            loadAd(rewardedAdModel)
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            // The list does not check for duplicates, so every load callback adds this
            // listener again.
            cachedAds.add(this)
        }
    }
}
