package ads.streak

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import designsystem.components.NovelsBottomSheet
import com.prinelix.novel.app.RadioLyApplication
import dialog.ComposeDialogFragment
import javax.inject.Inject
import retry.RetryModalContent
import app.rewardedads.RvStreakViewModel
import novel.design.AppTheme
import app.util.compare as isEqual
import app.viewmodel.ViewModelFactory

/**
 * Shown to offer a retry for the streak. The action passed to continueStreak depends on how the
 * sheet is left.
 */
class AdRetryPopup : ComposeDialogFragment(false) {

    @Inject
    lateinit var appViewModelFactory: ViewModelFactory

    private lateinit var viewModel: RvStreakViewModel

    companion object {
        /**
         * Returns the attached instance when one with equal arguments exists, so callers always
         * get the popup on screen.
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
        viewModel = ViewModelProvider(requireActivity(), appViewModelFactory)[RvStreakViewModel::class.java]
    }

    /**
     * Cancelling from outside the sheet stops the streak.
     */
    override fun onCancelRequest() {
        continueStreak(false)
    }

    @Composable
    override fun getContent() {
        NovelsBottomSheet(
            onBackOrCancel = { continueStreak(true) },
            containerColor = AppTheme.colors.sheetBackground
        ) {
            RetryModalContent(
                title = viewModel.retryModal?.title.orEmpty(),
                subTitle = viewModel.retryModal?.subTitle.orEmpty(),
                buttonText = viewModel.retryModal?.buttonsDetails?.firstOrNull()?.text.orEmpty(),
                onCta = { continueStreak() }
            )
        }
    }

    private fun continueStreak(cancelStreak: Boolean = false) {
        if (cancelStreak) {
            viewModel.startStreak(
                requestedStreak = viewModel.totalVideosToWatch,
                currentWatchCounter = viewModel.watchCounter,
                rewardedChapters = viewModel.rewardedChapters,
                spender = viewModel.spender
            )
        } else {
            viewModel.stopStreak(
                requestedStreak = viewModel.totalVideosToWatch,
                currentWatchCounter = viewModel.watchCounter,
                rewardedChapters = viewModel.rewardedChapters,
                spender = viewModel.spender
            )
        }
        dismiss()
    }
}
