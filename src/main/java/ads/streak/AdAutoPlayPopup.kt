/*
 * Shows a bottom sheet that auto-plays the next rewarded video in a streak. It reads its state
 * from an RvStreakViewModel scoped to the hosting activity. onCreate injects the factory, obtains
 * that view model and starts its countdown, and onPause cancels the countdown job. Back, sheet
 * dismissal and the close tap all go through cancelStreak, which hands the streak back to the view
 * model before closing. The cancel tap only stops the countdown and dismisses.
 */
package ads.streak

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import autoplay.AdAutoPlayContent
import designsystem.components.NovelsBottomSheet
import com.prinelix.novel.app.RadioLyApplication
import sheets.ComposeBottomSheet
import javax.inject.Inject
import app.rewardedads.RvStreakViewModel
import novel.design.AppTheme
import app.util.compare as isEqual
import app.util.isTrue
import app.viewmodel.ViewModelFactory

class AdAutoPlayPopup : ComposeBottomSheet(false) {

    @Inject
    lateinit var appViewModelFactory: ViewModelFactory

    private lateinit var viewModel: RvStreakViewModel

    companion object {
        fun show(fm: FragmentManager) {
            // Posting defers the add to a later main-thread pass, so the isStateSaved check runs
            // when the transaction would actually be committed.
            Handler(Looper.getMainLooper()).post { showPopupIfAbsent(fm) }
        }

        // Adds the popup unless one with the same arguments is already attached
        private fun showPopupIfAbsent(fm: FragmentManager) {
            // commit() after the state is saved throws IllegalStateException, so the popup is
            // silently skipped instead.
            if (fm.isStateSaved) return
            // The arguments are always empty, so any attached AdAutoPlayPopup whose arguments
            // compare equal to an empty bundle suppresses a new one.
            val args = bundleOf()
            if (fm.findFragmentByTag("AdAutoPlayPopup") !is AdAutoPlayPopup
                || !fm.findFragmentByTag("AdAutoPlayPopup")?.arguments.isEqual(args)
            ) {
                AdAutoPlayPopup().apply {
                    this.arguments = args
                    fm.beginTransaction().add(this, "AdAutoPlayPopup").commit()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because appViewModelFactory is lateinit and is read on the
        // next line.
        RadioLyApplication.instance.appComponent.inject(this)
        // Scoping to requireActivity() gives the same instance as other sheets in this activity,
        // so counters and the countdown job are shared.
        viewModel = ViewModelProvider(requireActivity(), appViewModelFactory)[RvStreakViewModel::class.java]
        viewModel.startCountdown()
    }

    override fun onPause() {
        super.onPause()
        // countdownJob is nullable, so this does nothing when no countdown is running.
        viewModel.countdownJob?.cancel()
    }

    override fun onBackPressed() {
        cancelStreak()
    }

    @Composable
    override fun Content() {
        NovelsBottomSheet(
            onDismiss = { cancelStreak() },
            backgroundColor = AppTheme.colors.sheetBackground
        ) {
            // currentWatchCounter is one-based: with watchCounter 0 the content shows video 1.
            // Cancel dismisses only when the activity's state is not saved, while close reports to
            // the view model first.
            AdAutoPlayContent(
                viewModel = viewModel,
                pageName = viewModel.pageName,
                spender = viewModel.spender,
                rewardedChapters = viewModel.rewardedChapters,
                requestedStreak = viewModel.totalVideosToWatch,
                currentWatchCounter = viewModel.watchCounter + 1,
                onCancelTapped = {
                    viewModel.countdownJob?.cancel()
                    Handler(Looper.getMainLooper()).post { if (activity?.supportFragmentManager?.isStateSaved.isTrue().not()) dismiss() }
                },
                onCloseTapped = { cancelStreak() }
            )
        }
    }

    private fun cancelStreak() {
        viewModel.countdownJob?.cancel()
        // The count passes watchCounter + 1, the same one-based number the content displays.
        viewModel.startStreak(
            videosCompleted = viewModel.totalVideosToWatch,
            count = viewModel.watchCounter + 1,
            rewardedChaptersCount = viewModel.rewardedChapters,
            isSpender = viewModel.spender
        )
        dismiss()
    }
}
