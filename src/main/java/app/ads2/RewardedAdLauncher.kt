/*
 * Builds a rewarded ad loader for an activity and starts loading it. The public showRewardedAd
 * delegates to the private helper, which keeps the default source. The helper picks the ad type
 * from the model's type string, takes the lifecycle from the activity and asks BannerAdFactory for
 * a loader. If the loader is one of the two rewarded loader kinds, it starts loading with the
 * model's data, passing the source as the stream. The loader is returned so the caller can hold on
 * to it.
 */
package app.ads2

import adfactory.BannerAdFactory
import ads.rewarded.AdListener2
import app.ads.container.BannerAdLoadable
import app.ads.container.RewardedVideoLoader
import app.ads.container.RewardedVideoLoaderWithPlacement
import android.app.Activity
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.ads.model.AdType
import com.prinelix.novel.app.ads.RewardedAdActivity
import com.prinelix.novel.app.ads.model.RewardedAdModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker

class RewardedAdLauncher(
    private val fireBaseEventUseCase: AnalyticsTracker,
    private val adStatusListener: AdListener2
) {

    private fun showRewardedAdWithSource(
        context: Activity,
        rewardedAdModel: RewardedAdModel,
        source: String = "deeplink"
    ): BannerAdLoadable {
        val bannerAdFactory = BannerAdFactory(context)

        // The let runs even when the chain yields null. Only an exact match with
        // REWARDED_INTERSTITIAL's string gives interstitial. A null model, a null type or any
        // other string gives REWARDED_VIDEO.
        val type = rewardedAdModel.rewardedVideoAdModel?.adType.let { adTypeString ->
            // default to rewarded video if not known
            if (adTypeString != AdType.REWARDED_INTERSTITIAL.toString()) AdType.REWARDED_VIDEO
            else AdType.REWARDED_INTERSTITIAL
        }

        // Callers must pass a FeedActivity or a RewardedAdActivity, because any other activity
        // fails this cast.
        val lifecycle = if (context is FeedActivity) context.lifecycle
        else (context as RewardedAdActivity).lifecycle

        val adLoader = bannerAdFactory.create(
            adType = type,
            fireBaseEventUseCase,
            lifecycle,
            false,
            adStatusListener
        )
        // The placement-aware type is checked first. A loader of neither type is returned without
        // any load call. Both branches need rewardedVideoAdModel and watchVideoAckRequest to be
        // non-null, or the !! throws.
        if (adLoader is RewardedVideoLoaderWithPlacement) {
            adLoader.loadRewardedVideo(
                rewardedVideoAdModel = rewardedAdModel.rewardedVideoAdModel!!,
                watchVideoAckRequest = rewardedAdModel.watchVideoAckRequest!!,
                stream = source
            )
        } else if (adLoader is RewardedVideoLoader) {
            adLoader.loadRewardedVideo(
                rewardedVideoAdModel = rewardedAdModel.rewardedVideoAdModel!!,
                watchVideoAckRequest = rewardedAdModel.watchVideoAckRequest!!,
                stream = source
            )
        }
        return adLoader
    }

    fun showRewardedAd(
        context: Activity,
        rewardedAdModel: RewardedAdModel
    ): BannerAdLoadable {
        // No source is passed, so the stream is always "deeplink".
        return showRewardedAdWithSource(context, rewardedAdModel)
    }
}
