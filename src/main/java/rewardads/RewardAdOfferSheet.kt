/*
 * A RewardAdSheet subclass that only maps the base sheet's two actions to callbacks and supplies
 * its arguments.
 */
package rewardads

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ads.container.RewardAdSheet
import app.ads.container.RewardSheetCallback
import com.prinelix.novel.app.ads.model.RewardAdDataModel

/**
 * The reward offer shown again after a rewarded video failed (adFailureCount times): the button
 * watches, closing skips.
 */
class RewardAdOfferSheet : RewardAdSheet() {

    /**
     * A null callback makes the tap a no-op.
     */
    override fun onButton(callback: RewardSheetCallback?) = callback?.onWatchClicked()

    override fun onClose(callback: RewardSheetCallback?) = callback?.onSkipClicked()

    companion object {
        fun show(rewardAd: RewardAdDataModel, adFailureCount: Int, fm: FragmentManager): RewardAdOfferSheet =
            RewardAdOfferSheet().apply {
                // Arguments are set before show, so they are in place when the fragment is created
                // and are restored after recreation.
                arguments = bundleOf("reward_ad" to rewardAd, "ad_failure_count" to adFailureCount)
                show(fm, "RewardAdOfferSheet")
            }
    }
}
