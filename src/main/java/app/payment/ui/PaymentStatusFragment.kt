/*
 * Shows the outcome of a payment and, when the payment is not marked pending and a profile id
 * exists, polls a transaction-status call until the result is success or failure or the retry
 * limit is passed. onViewCreated sets the starting state. Each PollTimer tick calls
 * observeTransactionStatus, which switches the visible groups, logs analytics and passes the
 * result to handleTransactionResponse to show a status sheet. Shared state lives in
 * activity-scoped view models and in the extras read in onCreate, which must run before any other
 * method reads them. Navigation and follow-up work are posted on the default EventBus.
 */
package app.payment.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventParams
import app.base.BaseFragment
import app.checkout.PurchaseViewModel
import app.databinding.FragmentPaymentStatusBinding
import app.events.CommentsRefreshRequestEvent
import app.events.OpenPrimeReferralFragment
import app.events.PlayerVisibilityEvent
import app.events.RefreshWalletEvent
import app.events.ScreenOpenedEvent
import app.events.ShowClickEvent
import app.share.getParcelableCompat
import app.events4.WalletRechargedEvent
import app.viewmodel.LibraryViewModel
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.payments.models.PaymentStatusFragmentExtras
import com.prinelix.novel.app.payments.models.PaytmTransactionStatusResponseBody
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.app.wallet.CoinsRechargeAndPaymentActivity
import com.prinelix.novel.app.wallet.model.DeductCoinApiEvent
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus as c_2
import payment.RechargedSheetListener
import java.util.Date
import javax.inject.Inject

class PaymentStatusFragment : BaseFragment<FragmentPaymentStatusBinding, ViewModel>() {

    companion object {
        private const val ARG_EXTRAS = "arg_extras"

        @JvmStatic
        fun newInstance(extras: PaymentStatusFragmentExtras): PaymentStatusFragment {
            return PaymentStatusFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_EXTRAS, extras)
                }
            }
        }
    }

    @Inject
    lateinit var firebaseEventUseCase: AnalyticsTracker

    private lateinit var extras: PaymentStatusFragmentExtras
    /**
     * Active polling timer, or null when not polling; onDestroyView cancels it so no tick touches
     * a destroyed view.
     */
    private var timer: PollTimer? = null
    /**
     * When true, onDestroyView posts PlayerVisibilityEvent(true). It is set by failure, pending
     * results on coin payments, the unlock button and the sheet callback.
     */
    private var unlockRequested = false
    /**
     * Counts pending results. With maxRetries at 2, results one to three keep the processing state
     * (count 0→1→2→3), and the fourth pending result shows failure because 3 > 2.
     */
    private var retryCount = 0
    private var maxRetries = 2

    lateinit var genericViewModel: LibraryViewModel
    lateinit var checkoutViewModel: PurchaseViewModel

    override fun createBinding(): FragmentPaymentStatusBinding {
        return FragmentPaymentStatusBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<ViewModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so firebaseEventUseCase is set before any
        // base-class code runs.
        RadioLyApplication.instance().getAppComponent().inject(this)

        // Both view models come from the activity's provider, so they are the same instances other
        // fragments in that activity use.
        genericViewModel = ViewModelProvider(requireActivity()).get(LibraryViewModel::class.java)
        checkoutViewModel = ViewModelProvider(requireActivity()).get(PurchaseViewModel::class.java)

        // If the arguments hold no extras, the fragment asks the activity to go back instead of
        // setting extras.
        arguments?.let { args ->
            args.getParcelableCompat(ARG_EXTRAS, PaymentStatusFragmentExtras::class.java)
                ?.let { extras = it } ?: run { requireActivity().onBackPressed() }
        }
        super.onCreate(savedInstanceState)
        // Must come after extras is assigned, since it reads extras.googlePaymentPending.
        prefetchPaymentSession()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Posts the refresh event 800 ms after the view is requested, independent of the payment
        // result.
        Handler().postDelayed({ postStatusRefreshEvent() }, 800)

        return super.onCreateView(inflater, container, savedInstanceState).apply {
            background = ColorDrawable(Color.TRANSPARENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timer = null
        if (unlockRequested) {
            c_2.getDefault().post(PlayerVisibilityEvent(true))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Start in the processing state; the when below may replace it.
        getBinding().paymentProcessingGroup.isVisible = true
        getBinding().dontCloseAppLabel.isVisible = true

        getBinding().backButton.setOnClickListener(::onCancelClicked)
        getBinding().lazyOkayButton.setOnClickListener(::onUnlockChapterClicked)
        getBinding().careAction.setOnClickListener(::showSupportDialog)
        getBinding().retryPaymentBtn.setOnClickListener(::onCloseClicked)
        getBinding().contactSupportBtn.setOnClickListener(::openSupportChat)

        when {
            // A pending marker shows only the pending group and starts no polling, so no status
            // request is made for this case.
            extras.googlePaymentPending -> {
                getBinding().paymentPendingGroup.isVisible = true
                getBinding().backButton.isVisible = false
                getBinding().paymentProcessingGroup.isVisible = false
                getBinding().paymentFailedGroupBottom.isVisible = false
                getBinding().paymentFailedGroup.isVisible = false
                getBinding().contactSupportBtn.isVisible = false
                getBinding().dontCloseAppLabel.isVisible = false
            }

            // Polling starts only when the profile id is non-null, because
            // observeTransactionStatus dereferences it with !!. If neither branch matches, the
            // processing state stays with no polling.
            checkoutViewModel.obfuscatedProfileId != null -> {
                // Five minutes at a five-second tick interval allows up to 60 status requests.
                timer = PollTimer(5 * 60000L).apply {
                    start()
                }
            }
        }
    }

    private fun prefetchPaymentSession() {
        if (!extras.googlePaymentPending) {
            checkoutViewModel.obfuscatedProfileId
        }
    }

    private fun observeTransactionStatus() {
        // Ticks while the fragment is paused or stopped are skipped, not queued, so a request is
        // made only while the screen is resumed.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        // Each tick creates a new LiveData and observer; all of them are tied to
        // viewLifecycleOwner and end when the view is destroyed.
        val detailsLiveData = genericViewModel.verifyPaytmTransaction(
            checkoutViewModel.obfuscatedProfileId!!,
            extras.planType,
            extras.paypalTid,
            extras.paypalOrderId,
            extras.paypalSubscriptionId,
            extras.rewardsUsed
        )

        detailsLiveData.observe(viewLifecycleOwner) { result ->
            result?.let {
                // Any status other than TXN_SUCCESS, including pending and failure, sets isFree on
                // the shared checkout view model.
                if (result.resultStatus != "TXN_SUCCESS") {
                    checkoutViewModel.isFree = true
                }

                if (result.resultStatus == "TXN_SUCCESS") {
                    timer?.cancel()
                    getBinding().paymentProcessingGroup.isVisible = false
                    getBinding().paymentSuccessGroup.isVisible = true

                    // Purchase analytics and user attributes are recorded only for coin payments.
                    if (extras.isCoinPayment) {
                        genericViewModel.logModuleAnalytics(
                            checkoutViewModel.price,
                            extras.currencyCode,
                            extras.coupon,
                            extras.moduleName.orEmpty(),
                            extras.planAmount,
                            extras.coinAmount,
                            extras.paypalOrderId,
                            extras.chapterUnlockParams?.bookId,
                            extras.chapterUnlockParams?.chapterId,
                            extras.chapterUnlockParams?.entityId,
                            extras.chapterUnlockParams?.entityType,
                            extras.orderId
                        )

                        CommonLib.setMoEngageUserAttr(activity, "last_purchased_date", Date())
                        CommonLib.setMoEngageUserAttr(activity, "last_purchased_amount", checkoutViewModel.price)
                    }

                } else if (result.resultStatus == "TXN_FAILURE") {
                    timer?.cancel()
                    getBinding().paymentProcessingGroup.isVisible = false
                    getBinding().paymentFailedGroup.isVisible = true
                    getBinding().paymentFailedGroupBottom.isVisible = true
                    getBinding().backButton.isVisible = true

                    if (extras.isCoinPayment) {
                        unlockRequested = true
                    }

                    logPaymentFailedEvent(extras)

                } else {
                    // Still pending: keep polling until the retry limit is exceeded
                    if (retryCount > maxRetries) {
                        getBinding().backButton.isVisible = true
                        getBinding().paymentFailedGroup.isVisible = true
                        getBinding().paymentFailedGroupBottom.isVisible = true
                        getBinding().paymentProcessingGroup.isVisible = false
                        getBinding().dontCloseAppLabel.isVisible = false
                        timer?.cancel()

                        logPaymentFailedEvent(extras)
                    } else {
                        getBinding().paymentProcessingGroup.isVisible = true
                        getBinding().dontCloseAppLabel.isVisible = true
                        getBinding().paymentFailedGroup.isVisible = false
                        getBinding().paymentFailedGroupBottom.isVisible = false
                        retryCount++
                    }
                    if (extras.isCoinPayment) {
                        unlockRequested = true
                    }
                }
            } ?: run {
                // A null result goes straight to the failed state; the timer is not cancelled
                // here.
                getBinding().paymentPendingGroup.isVisible = false
                getBinding().paymentFailedGroup.isVisible = true
                getBinding().paymentFailedGroupBottom.isVisible = true
            }

            // Runs after every emission, null included.
            checkoutViewModel.isRenewal = false
            handleTransactionResponse(result)
        }
    }

    private fun handleTransactionResponse(data: PaytmTransactionStatusResponseBody?) {
        // A null result shows no sheet. Every non-null result shows one, so each pending tick can
        // open another sheet.
        data?.let {
            PaymentStatusSheet.Companion.Args(
                validationMsg = data.validationMsg,
                resultStatus = data.resultStatus,
                amount = extras.coinAmount.toString(),
                showIdToUnlock = extras.chapterUnlockParams?.bookId,
                episodeCountToUnlock = extras.chapterUnlockParams?.chapterCountToUnlock,
                sourceScreenName = extras.sourceScreenName,
                bookId = extras.chapterUnlockParams?.bookId,
                rechargedSheetListener = RechargedSheetListener { keepPlaying -> onUnlockDecision(keepPlaying) }
            ).show(activity?.supportFragmentManager)

            PaymentStatusObserver.observe(activity, lifecycle)

            // This checks the literal TXN_PENDING, so a status the observer treated as pending but
            // spelled differently, e.g. "PENDING", still stops the timer here.
            if (data.resultStatus != "TXN_PENDING") timer?.cancel()
        }
    }

    /**
     * Callback from the status sheet. Both branches set unlockRequested, and the deduct and
     * wallet-refresh events are posted whatever keepPlaying is.
     */
    private fun onUnlockDecision(keepPlaying: Boolean) {
        c_2.getDefault().post(ScreenOpenedEvent())
        if (keepPlaying) {
            unlockRequested = true
            // Unwind the back stack before posting ShowClickEvent so the show opens from the root
            // entry.
            popBackStackToRoot()
            c_2.getDefault().post(
                ShowClickEvent(
                    StoryModel("", extras.chapterUnlockParams?.bookId, ""),
                    true,
                    TopSourceModel()
                ).apply {
                    // Attaches the recharge context so the receiver knows the wallet was just
                    // topped up and which chapter to unlock.
                    rechargeEvent = (
                        WalletRechargedEvent(
                            extras.isRechargedFromUnlock ?: false,
                            extras.chapterUnlockParams?.chapterId
                        )
                    )
                }
            )
        } else {
            unlockRequested = true
        }
        c_2.getDefault().post(DeductCoinApiEvent(keepPlaying, extras.chapterUnlockParams?.bookId))
        c_2.getDefault().post(RefreshWalletEvent())
    }

    private fun popBackStackToRoot() {
        activity?.let {
            val fm = it.supportFragmentManager
            // Pops all but the bottom entry: with 3 entries it pops 2. With 0 or 1 entries the
            // count is 0 or less, so nothing is popped.
            repeat(fm.getBackStackEntryCount() - 1) {
                fm.popBackStack()
            }
        }
    }

    private fun onUnlockChapterClicked(view: View) {
        unlockRequested = true

        // Inside the dedicated recharge activity the whole activity is finished; elsewhere only
        // the back stack is unwound.
        if (activity is CoinsRechargeAndPaymentActivity) {
            activity!!.finish()
        } else {
            popBackStackToRoot()
        }

        // TextUtils.isEmpty treats a null bookId as empty, so no ShowClickEvent is posted without
        // a book id.
        if (!TextUtils.isEmpty(extras.chapterUnlockParams?.bookId)) {
            c_2.getDefault().post(
                ShowClickEvent(StoryModel("", extras.chapterUnlockParams?.bookId, ""), true, TopSourceModel())
            )
        }
    }

    private fun onCloseClicked(view: View) {
        // Close payment flow
        if (activity is CoinsRechargeAndPaymentActivity) {
            (activity as CoinsRechargeAndPaymentActivity).finish()
        } else {
            popBackStackToRoot()
        }

        // Follow-up navigation is posted only for non-coin payments. The book id here comes from
        // the checkout view model's unlock params, not from extras.
        if (!extras.isCoinPayment) {
            if (checkoutViewModel.coinCost == 2) {
                c_2.getDefault().post(
                    ShowClickEvent(
                        StoryModel("", checkoutViewModel.chapterUnlockParams?.bookId, ""),
                        true, TopSourceModel()
                    )
                )
            } else {
                c_2.getDefault()
                    .post(OpenPrimeReferralFragment("user", null, "", "", "", "", "", false, 1, -1, -1, -1, -1))
            }
        }
    }

    private fun onCancelClicked(view: View) {
        if (activity is CoinsRechargeAndPaymentActivity) {
            (activity as CoinsRechargeAndPaymentActivity).finish()
        } else {
            popBackStackToRoot()
        }

        if (!extras.isCoinPayment) {
            // Same exit as onCloseClicked, but a non-coin payment always posts
            // OpenPrimeReferralFragment, with no coinCost check.
            c_2.getDefault().post(OpenPrimeReferralFragment("user", null, "", "", "", "", "", false, 1, -1, -1, -1, -1))
        }
    }

    private fun openSupportChat(view: View) {
        // Opens the same dialog with the same tag as showSupportDialog.
        ContactSupportDialog.create().show(requireActivity().supportFragmentManager, "support")
    }

    private fun showSupportDialog(view: View) {
        ContactSupportDialog.create().show(requireActivity().supportFragmentManager, "support")
    }

    private fun logPaymentFailedEvent(data: PaymentStatusFragmentExtras) {
        // Any exception from the tracker is swallowed, so a logging failure cannot break the
        // failure screen. module_name and screen_name both take moduleName.
        try {
            firebaseEventUseCase.sendEvent(
                "payment_failed",
                EventParams()
                    .put("module_name", data.moduleName)
                    .put("module_id", data.chapterUnlockParams?.bookId)
                    .put("screen_name", data.moduleName)
                    .put("entity_id", data.chapterUnlockParams?.entityId)
                    .put("entity_type", data.chapterUnlockParams?.entityType)
                    .put("currency", data.currencyCode)
                    .put("amount", data.planAmount)
            )
        } catch (e: Exception) {
            /* ignore */
        }
    }

    private fun postStatusRefreshEvent() {
        c_2.getDefault().post(CommentsRefreshRequestEvent())
    }

    /**
     * Stops polling, hides every other group and shows only the success group.
     */
    fun showProcessingState() {
        timer?.cancel()
        getBinding().paymentPendingGroup.isVisible = false
        getBinding().paymentProcessingGroup.isVisible = false
        getBinding().paymentFailedGroup.isVisible = false
        getBinding().paymentFailedGroupBottom.isVisible = false
        getBinding().paymentSuccessGroup.isVisible = true
    }

    inner class PollTimer(durationMillis: Long) :
        CountDownTimer(durationMillis, 5000) {
        /**
         * The timer ran out its five minutes without a final result; the screen keeps whatever
         * state the last result left.
         */
        override fun onFinish() {
            cancel()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Each tick starts one status request, at roughly five-second intervals while the
            // timer runs.
            observeTransactionStatus()
        }
    }
}
