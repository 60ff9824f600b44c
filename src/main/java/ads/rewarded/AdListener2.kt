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

    /** A banner failed to load. */
    open fun onAdFailed() {}

    open fun onAdClicked() {}

    /** A full-screen ad failed to load or show; the model carries its fallback ad, if any. */
    open fun onAdFailed(rewardedVideoAdModel: RewardedVideoAdModel) {}
    open fun onUserEarnedReward() {}
    /** A banner loaded into adView, at the size it was served in. */
    open fun onAdLoaded(adView: ViewGroup, adSize: SizeModel) {}

    open fun onAdShown() {}
}
