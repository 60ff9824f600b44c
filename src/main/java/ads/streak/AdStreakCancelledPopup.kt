/*
 * Shows a bottom sheet when a rewarded-ad streak is cancelled, taking its title, subtext, button
 * label and balance from the activity-scoped RvStreakViewModel's stopData. The companion's show
 * either reuses a matching sheet or adds a new one under TAG. Dismissing the sheet, pressing back,
 * or tapping the CTA outside book details all go through openChapter, which posts an
 * OpenWalletUnlockSheetEvent and dismisses. From book details, the CTA instead asks the view model
 * to load a contextual rewarded response. The observer registered from Content then closes the
 * sheet once that response succeeds. onCreate must assign viewModel before Content reads it.
 */
package ads.streak

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ads.streak.AdStreakCancelledComposable
import app.events.OpenWalletUnlockSheetEvent
import app.nudge.JsonUtils
import app.rewardedads.RvStreakViewModel
import app.ui.ToastHelper
import app.util.compare
import app.util.isTrue
import app.util.orFalse
import app.util.orZero
import app.viewmodel.ViewModelFactory
import sheets.ComposeBottomSheet
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.gallelio.model.event.RefreshNovelDetails
import designsystem.components.NovelsBottomSheet
import javax.inject.Inject
import novel.design.AppTheme
import org.greenrobot.eventbus.EventBus

class AdStreakCancelledPopup : ComposeBottomSheet(false) {

    companion object {

        const val TAG = "AdStreakCancelledPopup"
        private const val IS_BOOK_DETAILS = "isBookDetails"

        /**
         * An existing instance is returned only when the fragment under TAG is this popup and its
         * arguments compare equal. If the arguments differ, a second popup is added under the same
         * tag. Because commit only schedules the transaction, a call made before it runs will not
         * find the first popup.
         */
        fun show(fm: FragmentManager, isBookDetails: Boolean): AdStreakCancelledPopup {
            val args = bundleOf(IS_BOOK_DETAILS to isBookDetails)
            // Reuse the popup already shown with the same arguments, otherwise add a new one
            if (fm.findFragmentByTag(TAG) !is AdStreakCancelledPopup || !fm.findFragmentByTag(
                    TAG
                )?.arguments.compare(args)
            ) {
                return AdStreakCancelledPopup().apply {
                    arguments = args
                }.also {
                    fm.beginTransaction()
                        .add(it, TAG)
                        .commit()
                }
            }
            // Reached only when the tagged fragment is this popup with matching arguments, so the
            // cast cannot fail here.
            return fm.findFragmentByTag(TAG) as AdStreakCancelledPopup
        }
    }

    @Inject
    lateinit var appViewModelFactory: ViewModelFactory
    /**
     * Scoped to the activity, so stopData, extraBookInfo and contextualRvResponse are shared with
     * everything else the activity gets from this factory.
     */
    private lateinit var viewModel: RvStreakViewModel
    private var isBookDetails: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RadioLyApplication.instance.radioLyComponent
            .inject(this)

        viewModel =
            ViewModelProvider(requireActivity(), appViewModelFactory)[RvStreakViewModel::class.java]

        // A missing bundle or key yields false, so the CTA then takes the openChapter path.
        isBookDetails = arguments?.getBoolean(IS_BOOK_DETAILS).orFalse()

        // Runs on every onCreate, so tracking fires again if the fragment is recreated.
        viewModel.trackRewardedProgress()
    }

    private fun observeResponse() {
        // Bound to viewLifecycleOwner, so this must run after the view exists, which is why
        // Content starts it rather than onCreate.
        viewModel.contextualRvResponse.observe(viewLifecycleOwner, Observer<BaseResponse<*>?> {
            handleResponse(it)
        })
    }

    /**
     * Null or unsuccessful responses leave the sheet open. A success shows the message only if it
     * is non-empty, then refreshes novel details and dismisses.
     */
    private fun handleResponse(it: BaseResponse<*>?) {
        if (it != null && JsonUtils.isSuccessful(it)) {
            if (it.message.isNotEmpty()) {
                activity?.let { ctx -> ToastHelper.showToastSafely(ctx, it.message) }
            }
            EventBus.getDefault().post(RefreshNovelDetails())
            dismiss()
        }
    }

    @Composable
    override fun Content() {
        // Dismissing the sheet itself continues to the wallet unlock flow, exactly like a back
        // press.
        NovelsBottomSheet(
            onDismiss = ::openChapter,
            backgroundColor = AppTheme.colors.background
        ) {
            // Registered once when this block enters composition, not on each recomposition.
            LaunchedEffect(Unit) {
                observeResponse()
            }
            // Each value falls back to an empty string or zero when stopData or any nested part is
            // null, so the sheet still renders, with blanks.
            val title = viewModel.stopData?.header?.message.orEmpty()
            val ctaText = viewModel.stopData?.button?.label.orEmpty()
            val balance = viewModel.stopData?.currentBalance?.label.orZero()
            val subtext =  viewModel.stopData?.subtext.orEmpty()
            AdStreakCancelledComposable(
                title = title,
                subtitle = subtext,
                remainingCoins = balance,
                ctaLabel = ctaText,
                onDismiss = ::onCancelClicked
            )
        }
    }

    /**
     * In book details the sheet stays open after the tap until handleResponse sees a successful
     * response. Elsewhere the tap behaves like dismissing.
     */
    private fun onCancelClicked() {
        if (isBookDetails) {
            viewModel.loadContextualRvResponse()
            disableBookCtvIfNotSpender()
        } else {
            openChapter()
        }
    }

    /**
     * The event carries the view model's chapterEligibleToUnlock as the auto-unlock count. Only a
     * FeedActivity host also gets RefreshNovelDetails before the sheet closes.
     */
    private fun openChapter() {
        EventBus.getDefault().post(
            OpenWalletUnlockSheetEvent(
                paywallScreenName = viewModel.extraBookInfo,
                isOpen = true,
                isFromCrv = true,
                autoUnlockChapterCount = viewModel.chapterEligibleToUnlock
            )
        )
        if(activity is FeedActivity){
            EventBus.getDefault().post(RefreshNovelDetails())
        }
        dismiss()
    }

    private fun disableBookCtvIfNotSpender() {
        // isTrue treats a null launchConfig or null isSpender as a non-spender, but when
        // launchConfig itself is null the safe-call assignment does nothing.
        if (!AnalyticsConfig.launchConfig?.isSpender.isTrue()) {
            AnalyticsConfig.launchConfig?.isBookCtvRvEnabled = false
        }
    }

    override fun onBackPressed() {
        openChapter()
    }
}
