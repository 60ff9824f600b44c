package ads.rewarded

import android.view.ViewGroup
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.app.ads.model.SizeModel

/** Base class for ad event callbacks; every callback does nothing unless overridden. */
abstract class AdListener2 {
    /**
     * Subclasses override only the callbacks they need, and the rest stay no-ops.
     */
    open fun onAdLoaded() {}

    open fun onAdClosed() {}

    open fun onAdFailed() {}

    open fun onAdClicked() {}

    open fun onRewardedVideoAd(rewardedVideoAdModel: RewardedVideoAdModel) {}
    open fun onAdImpression() {}
    open fun onBannerAdSized(adView: ViewGroup, adSize: SizeModel) {}

    open fun onAdStarted(){}
    open fun onAdCompleted(){}
}
