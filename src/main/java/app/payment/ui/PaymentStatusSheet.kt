/*
 * Shows a non-cancelable bottom sheet with the outcome of a payment. On first creation it also
 * records that outcome and may spend coins to unlock episodes. Callers build an Args and call its
 * show, which packs the values into the fragment arguments. onCreate reads them back into a
 * PaymentUiState for the composed content and into Args for the actions. The wallet deduction runs
 * asynchronously, and the succeeded, deductionPending and closeRequested flags make the listener
 * hear the result from whichever of the callback and the close button comes last.
 */
package app.payment.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.payment.model.PaymentStatus
import com.prinelix.novel.app.payment.model.PaymentUiState
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.app.wallet.model.DeductCoinRequest
import app.viewmodel.LibraryViewModel
import com.prinelix.novel.model.ValidationMsg
import app.ui.ToastHelper
import androidx.core.os.bundleOf
import app.util.isTrue
import app.util.orZero
import novel.design.NovelsTheme
import app.payment.screens.PaymentSheetContent
import javax.inject.Inject
import payment.RechargedSheetListener

class PaymentStatusSheet : BottomSheetDialogFragment() {

    /**
     * Built from the arguments in onCreate and read by onCreateView and dispatchAction, so it must
     * be set before either runs.
     */
    private lateinit var uiState: PaymentUiState

    /**
     * Stays false until a deduction callback reports status 1, so closing with no deduction at all
     * reports false.
     */
    private var succeeded = false

    /**
     * True from sending the deduction request until its callback runs; while it is true, a close
     * defers reporting to the callback.
     */
    private var deductionPending = false

    /**
     * Set only when the user closes while a deduction is pending, so the callback knows it has to
     * report.
     */
    private var closeRequested = false

    @Inject
    lateinit var paymentUseCase: AnalyticsTracker
    private lateinit var args: Args
    private lateinit var viewModel: LibraryViewModel
    private var rechargedSheetListener: RechargedSheetListener? = null

    private fun deductCoins() {
        // Coins are deducted only with a non-empty show id and a non-null episode count. For
        // example, a null or empty show id skips the request, and succeeded stays false.
        if (!args.showIdToUnlock.isNullOrEmpty() && args.episodeCountToUnlock != null) {
            // Set before the request goes out so that a close arriving before the callback sees
            // the deduction as pending.
            deductionPending = true
            RadioLyApplication
                .getInstance()
                .getWalletUseCase().deductCoinsWithCallback(
                    DeductCoinRequest(
                        bookId = args.showIdToUnlock ?: "",
                        countOfEpisodesToUnlock = args.episodeCountToUnlock.orZero(),
                        episodeUnlockingAllowed = true,
                        isEligibleBulkUnlockReduce = AnalyticsConfig.launchConfig?.isEligibleBulkUnlockReduce
                    )
                ) {
                    handleDeductResponse(it)
                }
        }
    }

    private fun handleDeductResponse(it: BaseResponse<*>?) {
        // A null response or any status other than 1 counts as failure.
        succeeded = it?.status == 1
        deductionPending = false
        // The sheet is already dismissed at this point, but the listener is still held in the
        // field, so the deferred result can be delivered.
        if (closeRequested) {
            rechargedSheetListener?.onRecharged(succeeded)
        }
        it?.message?.let { ToastHelper.showMessage(it) }
    }

    private fun toUiState(bundle: Bundle?): PaymentUiState {
        val mediaUrl = bundle
            ?.getString("media-url") ?: ""
        val heading = bundle
            ?.getString("heading") ?: ""
        val subHeading = bundle
            ?.getString("sub-heading")
        val ctaText = bundle
            ?.getString("cta-text") ?: ""
        val ctaColor = bundle
            ?.getString("cta-color") ?: ""
        // This uses plain let, not ?.let, so a missing status reaches the when as null. Null and
        // unknown strings both map to null, for example a lowercase "txn_success".
        val status = bundle?.getString("payment-status").let {
            when (it) {
                "TXN_FAILED" -> PaymentStatus.TXN_FAILED
                "TXN_PENDING" -> PaymentStatus.TXN_PENDING
                "TXN_SUCCESS" -> PaymentStatus.TXN_SUCCESS
                else -> null
            }
        }

        // Missing strings become empty. The exception is subHeading, which stays null.
        return PaymentUiState(
            mediaUrl = mediaUrl,
            heading = heading,
            subHeading = subHeading,
            ctaText = ctaText,
            ctaColor = ctaColor,
            status = status
        )
    }

    /**
     * Success logs the purchase and updates the spender flags, and failure calls
     * requestWithdrawal. When neither check holds, nothing is called.
     */
    private fun dispatchAction() {
        when {
            uiState.isSuccess() -> {
                viewModel.logPurchaseAttempt(
                    args.sourceScreenName,
                    args.amount,
                    args.bookId
                )
                updateSpenderConfig()
            }

            uiState.isFailed() -> viewModel.requestWithdrawal(
                args.sourceScreenName,
                args.amount
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                NovelsTheme {
                    // Closing the content goes through onCloseClicked, which reports the result
                    // before dismissing.
                    PaymentSheetContent(uiState = uiState, onDismiss = ::onCloseClicked)
                }
            }
        }
    }

    /**
     * The listener lives only in this instance; it is not written into the arguments bundle.
     */
    fun setRechargedSheetListener(rechargedSheetListener: RechargedSheetListener?) {
        this.rechargedSheetListener = rechargedSheetListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection fills paymentUseCase and runs first in onCreate.
        RadioLyApplication.getInstance().getAppComponent().inject(this)

        uiState = toUiState(arguments)
        args = fromBundle(arguments)

        setStyle(
            STYLE_NORMAL,
            com.prinelix.novel.R.style.NovelRoundedBottomSheetDialogTheme
        )

        // Back presses and outside taps cannot dismiss the sheet, so closing goes through
        // onCloseClicked, where the result is reported.
        isCancelable = false

        // The ViewModel is scoped to the activity, so it is shared with other fragments of the
        // same activity.
        viewModel = ViewModelProvider(requireActivity()).get(LibraryViewModel::class.java)
        // Tracking runs before the deduction request is sent. Both run only on the first onCreate
        // of this fragment.
        if (savedInstanceState == null) {
            // A null savedInstanceState means first creation, so re-creation does not log or
            // deduct again.
            dispatchAction()
            deductCoins()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The Material bottom sheet container only exists once the dialog is shown.
            setOnShowListener { di ->
                val d = di as BottomSheetDialog
                val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)

                if (bottomSheet != null) {
                    // The container's background, colour and tint are cleared so that only the
                    // composed content is drawn.
                    bottomSheet.background = null
                    bottomSheet.setBackgroundColor(resources.getColor(com.prinelix.novel.R.color.transparent))
                    ViewCompat.setBackgroundTintList(bottomSheet, null)

                    BottomSheetBehavior.from(bottomSheet).apply {
                        // The sheet opens fully expanded, with the peek height left to the
                        // behavior.
                        state = BottomSheetBehavior.STATE_EXPANDED
                        peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                    }
                }
            }
        }
    }

    private fun onCloseClicked() {
        // Reports the last deduction result. If the deduction callback has not run yet, the
        // result is reported when it arrives.
        if (deductionPending) {
            closeRequested = true
        } else {
            rechargedSheetListener?.onRecharged(succeeded)
        }
        // Dismissal happens in both branches, so the close button never waits for the deduction.
        dismiss()
    }

    companion object {
        private fun fromBundle(bundle: Bundle?): Args {
            // A missing amount becomes "0".
            val amount = bundle?.getString("arg_amount", "0") ?: "0"
            val showIdToUnlock =
                bundle?.getString("arg_show_id_to_unlock")
            val sourceScreenName =
                bundle?.getString("source_screen_name")
            // Bundle.getInt yields 0 for a missing key, so this value is null only when there is
            // no bundle at all.
            val episodeCountToUnlock =
                bundle?.getInt("arg_episode_count_to_unlock")
            val bookId =
                bundle?.getString("book_id")
            // validationMsg and resultStatus are always null here because they only feed show.
            return Args(
                validationMsg = null,
                resultStatus = null,
                amount = amount,
                showIdToUnlock = showIdToUnlock,
                sourceScreenName = sourceScreenName,
                episodeCountToUnlock = episodeCountToUnlock,
                bookId = bookId
            )
        }

        /**
         * A single shared tag lets show find an earlier sheet to compare with or dismiss.
         */
        private const val TAG = "PaymentStatusSheet"

        /**
         * The show method writes the same keys that toUiState and fromBundle read back.
         */
        data class Args(
            val validationMsg: ValidationMsg?,
            val resultStatus: String?,
            val amount: String = "",
            val showIdToUnlock: String? = null,
            val episodeCountToUnlock: Int? = null,
            val sourceScreenName: String?,
            var bookId: String?,
            var rechargedSheetListener: RechargedSheetListener? = null
        ) {

            // Shows a new sheet unless one with the same payment status is already shown.
            fun show(fragmentManager: FragmentManager?): PaymentStatusSheet {
                val sheet = PaymentStatusSheet()
                sheet.arguments = bundleOf(
                    "heading" to validationMsg?.heading,
                    "sub-heading" to validationMsg?.subHeading,
                    "media-url" to validationMsg?.media?.mediaUrl,
                    "cta-text" to validationMsg?.primaryCta?.text,
                    "cta-color" to validationMsg?.primaryCta?.color,
                    "payment-status" to resultStatus,
                    "arg_amount" to amount,
                    "arg_show_id_to_unlock" to showIdToUnlock,
                    "source_screen_name" to sourceScreenName,
                    "arg_episode_count_to_unlock" to episodeCountToUnlock,
                    "book_id" to bookId
                )

                // A sheet is shown only with a manager and a status that differs from the tagged
                // sheet's status. For example, an existing "TXN_PENDING" sheet is dismissed when
                // "TXN_SUCCESS" arrives, and a second "TXN_PENDING" shows nothing. With no tagged
                // sheet and a null status, the comparison is null against null, so nothing is
                // shown.
                if ((fragmentManager?.findFragmentByTag(TAG) as? PaymentStatusSheet)?.arguments?.getString(
                        "payment-status"
                    ) != resultStatus && fragmentManager != null
                ) {
                    (fragmentManager.findFragmentByTag(TAG) as? BottomSheetDialogFragment)?.dismiss()
                    sheet.setRechargedSheetListener(rechargedSheetListener)
                    sheet.show(fragmentManager, TAG)
                }
                // The new sheet is returned even when it was not shown.
                return sheet
            }
        }
    }

    private fun updateSpenderConfig() {
        // Flips the flags only once. When isSpender is already true, isBookCtvRvEnabled is left
        // untouched.
        if (!AnalyticsConfig.launchConfig?.isSpender.isTrue) {
            // Both writes go through the nullable launchConfig, so they do nothing when no config
            // is loaded.
            AnalyticsConfig.launchConfig?.isBookCtvRvEnabled = false
            AnalyticsConfig.launchConfig?.isSpender = true
        }
    }
}
