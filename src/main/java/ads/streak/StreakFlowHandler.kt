/*
 * Maps each RvStreaksFlow event to the popup that presents it, using the activity's support
 * fragment manager. Events that arrive while the activity is finishing or below STARTED are
 * dropped rather than queued, so no fragment transaction is attempted then.
 */
package ads.streak

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.ads.model.RvStreaksFlow

class StreakFlowHandler(private val activity: AppCompatActivity) {

    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    fun handleFlow(streaksFlow: RvStreaksFlow) {
        if (activity.isFinishing || !activity.lifecycle.currentState.isAtLeast(
                Lifecycle.State.STARTED
            )
        ) return

        when (streaksFlow) {
            RvStreaksFlow.AdFailed -> AdRetryPopup.showIfAbsent(fragmentManager)
            RvStreaksFlow.NextAdTimer -> AdAutoPlayPopup.show(fragmentManager)
            // Whether the host is a FeedActivity becomes the popup's isBookDetails flag, which
            // decides what its CTA does.
            RvStreaksFlow.StreakCancelled -> AdStreakCancelledPopup.show(
                fragmentManager,
                activity is FeedActivity
            )

            is RvStreaksFlow.CoinsRewarded -> {
                // A null reward or missing fields give an empty title or CTA text instead of a
                // null.
                val reward = streaksFlow.contextualRvReward
                val successMessage = reward?.title.orEmpty()
                val ctaText = reward?.actionButton?.text.orEmpty()
                val args = AdStreakChapterUnlockPopup.Companion.Args(successMessage, ctaText)
                args.newInstance(fragmentManager)
            }
        }
    }
}
