/*
 * Shows the bottom sheet reached after a rewarded-ad streak grants a chapter unlock. Its success
 * text and CTA label travel in the fragment arguments, and the watched and total video counts come
 * from the shared RvStreakViewModel. The nested Args class builds the argument bundle and adds or
 * reuses the sheet, while the Bundle extension reads the bundle back in onCreate. Dismissing,
 * pressing back and tapping the CTA all call openChapter. openChapter asks the view model to emit
 * the unlock, disables book CTV for non-spenders and dismisses.
 */
package ads.streak

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.ads.streak.AdStreakChapterUnlockComposable
import app.rewardedads.RvStreakViewModel
import app.util.compare
import app.util.isTrue
import app.viewmodel.ViewModelFactory
import sheets.ComposeBottomSheet
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.RadioLyApplication
import designsystem.components.NovelsBottomSheet
import javax.inject.Inject
import novel.design.AppTheme

class AdStreakChapterUnlockPopup : ComposeBottomSheet(false) {

    @Inject
    lateinit var appViewModelFactory: ViewModelFactory
    private lateinit var viewModel: RvStreakViewModel
    /**
     * Assigned only in onCreate, so Content depends on onCreate having run first.
     */
    private lateinit var args: Args

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RadioLyApplication.instance.radioLyComponent
            .inject(this)

        viewModel =
            ViewModelProvider(requireActivity(), appViewModelFactory)[RvStreakViewModel::class.java]
        args = arguments.fromBundle()

        // Fires on every onCreate, including after the fragment is recreated.
        viewModel.trackRewardedSkip()
    }

    @Composable
    override fun Content() {
        NovelsBottomSheet(
            onDismiss = ::openChapter,
            backgroundColor = AppTheme.colors.background
        ) {
            val successMessage = args.successMessage
            val ctaText = args.ctaText
            val totalVideosToWatch = viewModel.totalVideosToWatch
            // inc returns the next value without writing it back, so a watchCounter of 2 is shown
            // as 3 unlocked out of totalVideosToWatch.
            val watchedVideos = viewModel.watchCounter.inc()
            AdStreakChapterUnlockComposable(
                title = successMessage,
                ctaText = ctaText,
                unlocked = watchedVideos,
                total = totalVideosToWatch,
                openUnlockedChapter = ::openChapter
            )
        }
    }

    private fun openChapter() {
        viewModel.emitOpenUnlockChapter()
        disableBookCtvIfNotSpender()
        dismiss()
    }

    private fun disableBookCtvIfNotSpender() {
        if (!AnalyticsConfig.launchConfig?.isSpender.isTrue()) {
            AnalyticsConfig.launchConfig?.isBookCtvRvEnabled = false
        }
    }

    override fun onBackPressed() {
        openChapter()
    }

    companion object {
        private const val SUCCESS_MESSAGE = "success_message"
        private const val CTA_TEXT = "cta_text"

        /**
         * A null bundle or a missing key becomes an empty string, so the sheet never receives a
         * null title or CTA label.
         */
        fun Bundle?.fromBundle(): Args {
            val successMessage = this?.getString(SUCCESS_MESSAGE).orEmpty()
            val ctaText = this?.getString(CTA_TEXT).orEmpty()
            return Args(successMessage, ctaText)
        }

        const val TAG = "AdStreakChapterUnlockPopup"

        data class Args(val successMessage: String, val ctaText: String) {

            /**
             * Returns the existing popup only when the fragment under TAG is this type and its
             * arguments compare equal to this bundle. Otherwise another popup is added under the
             * same tag.
             */
            fun newInstance(fm: FragmentManager): AdStreakChapterUnlockPopup {
                val bundle =  bundleOf(
                    SUCCESS_MESSAGE to successMessage,
                    CTA_TEXT to ctaText
                )
                // Reuse the popup already shown with the same arguments, otherwise add a new one
                if (fm.findFragmentByTag(TAG) !is AdStreakChapterUnlockPopup || !fm.findFragmentByTag(
                        TAG
                    )?.arguments.compare(bundle)
                ) {
                    return AdStreakChapterUnlockPopup().apply {
                        arguments = bundle
                    }.also {
                        fm.beginTransaction()
                            .add(it, TAG)
                            .commit()
                    }
                }
                return fm.findFragmentByTag(TAG) as AdStreakChapterUnlockPopup
            }
        }
    }
}
