/*
 * Shows a retry bottom sheet during a rewarded-video streak and reports the user's choice to the
 * activity-scoped RvStreakViewModel. Its title, subtitle and button text come from the view
 * model's retryModal. The call-to-action continues the streak. Back and sheet dismissal stop it.
 * Either path then dismisses the sheet.
 */
package ads.streak

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import designsystem.components.NovelsBottomSheet
import com.prinelix.novel.app.RadioLyApplication
import sheets.ComposeBottomSheet
import javax.inject.Inject
import app.ads.streak.AdRetryComposable
import app.rewardedads.RvStreakViewModel
import novel.design.AppTheme
import app.util.compare as isEqual
import app.viewmodel.ViewModelFactory

class AdRetryPopup : ComposeBottomSheet(false) {

    @Inject
    lateinit var appViewModelFactory: ViewModelFactory

    private lateinit var viewModel: RvStreakViewModel

    companion object {
        /**
         * Returns the attached popup when one matches, otherwise adds and returns a new one. The
         * commit happens immediately, without an isStateSaved check.
         */
        fun showIfAbsent(fm: FragmentManager): AdRetryPopup {
            val args = bundleOf()
            return if (fm.findFragmentByTag("AdRetryPopup") is AdRetryPopup &&
                fm.findFragmentByTag("AdRetryPopup")?.arguments.isEqual(args)
            ) {
                fm.findFragmentByTag("AdRetryPopup") as AdRetryPopup
            } else AdRetryPopup().apply {
                this.arguments = args
                fm.beginTransaction().add(this, "AdRetryPopup").commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RadioLyApplication.instance.appComponent.inject(this)
        // This is the same activity-scoped instance the auto-play popup uses, so retryModal and
        // the counters reflect state set elsewhere.
        viewModel = ViewModelProvider(requireActivity(), appViewModelFactory)[RvStreakViewModel::class.java]
    }

    /**
     * Back stops the streak.
     */
    override fun onBackPressed() {
        continueStreak(true)
    }

    @Composable
    override fun Content() {
        NovelsBottomSheet(
            onDismiss = { continueStreak(true) },
            backgroundColor = AppTheme.colors.sheetBackground
        ) {
            // A null retryModal or empty button list yields empty strings rather than failing.
            // Only the first button's text is used.
            AdRetryComposable(
                title = viewModel.retryModal?.title.orEmpty(),
                subTitle = viewModel.retryModal?.subTitle.orEmpty(),
                ctaText = viewModel.retryModal?.buttonsDetails?.firstOrNull()?.text.orEmpty(),
                onClick = { continueStreak() }
            )
        }
    }

    /**
     * The default false means continue, so only back and dismissal pass true. count is
     * watchCounter unchanged, unlike the auto-play popup's + 1.
     */
    private fun continueStreak(cancelStreak: Boolean = false) {
        if (!cancelStreak) {
            viewModel.startStreak(
                videosCompleted = viewModel.totalVideosToWatch,
                count = viewModel.watchCounter,
                rewardedChaptersCount = viewModel.rewardedChapters,
                isSpender = viewModel.spender
            )
        } else {
            viewModel.stopStreak(
                videosCompleted = viewModel.totalVideosToWatch,
                count = viewModel.watchCounter,
                rewardedChaptersCount = viewModel.rewardedChapters,
                isSpender = viewModel.spender
            )
        }
        // Dismissal follows both branches, so the sheet closes whether the streak continues or
        // stops.
        dismiss()
    }
}
