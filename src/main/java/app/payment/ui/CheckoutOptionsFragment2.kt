/*
 * Shows a five-minute countdown while a payment is pending, and polls for the payment's status
 * over the same window. The screen's input comes from the extras parcel that newInstance stores
 * and onCreate reads. Two CountDownTimers are started in onViewCreated and cancelled in
 * onDestroyView: one updates the timer text, the other asks LibraryViewModel to verify the
 * transaction. A TXN_SUCCESS result shows PaymentStatusSheet, whose callback posts EventBus events
 * and may clear the back stack. If the countdown ends first, the screen is replaced by
 * PaymentStatusFragment instead.
 */
package app.payment.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import payment.RechargedSheetListener
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.checkout.PurchaseViewModel
import app.databinding.UpiCollectTimerBinding
import app.events.CommentsRefreshRequestEvent
import app.events.PaymentCompletedEvent
import app.events.PlayerVisibilityEvent
import app.events.ScreenOpenedEvent
import app.events.ShowClickEvent
import app.share.getParcelableCompat
import app.viewmodel.LibraryViewModel
import app.events4.WalletRechargedEvent
import com.prinelix.novel.R
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.payments.models.PaymentStatusFragmentExtras
import com.prinelix.novel.app.payments.models.PaytmTransactionStatusResponseBody
import com.prinelix.novel.app.wallet.model.DeductCoinApiEvent
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class CheckoutOptionsFragment2 :
    BaseFragment<UpiCollectTimerBinding, ViewModel>() {

    /**
     * Scoped to the activity in onCreate, so it is the same instance other fragments of that
     * activity get.
     */
    lateinit var genericViewModel: LibraryViewModel

    lateinit var checkoutViewModel: PurchaseViewModel

    /**
     * Assigned in onCreate from the "arg_extras" argument and read by every payment and event step
     * below.
     */
    private lateinit var extras: CheckoutOptionsFragmentExtras

    /**
     * Both timers are created in onViewCreated and nulled in onDestroyView, so each view gets its
     * own pair.
     */
    private var countdownTimer: UnlockCountdownTimer? = null
    private var pollTimer: StatusPollTimer? = null

    companion object {

        fun newInstance(extras: CheckoutOptionsFragmentExtras): CheckoutOptionsFragment2 {
            return CheckoutOptionsFragment2().apply {
                // The key must match the one onCreate reads back.
                arguments = Bundle().apply { putParcelable("arg_extras", extras) }
            }
        }
    }
    override fun getViewModelClass(): Class<ViewModel>? = null

    override fun createBinding(): UpiCollectTimerBinding =
        UpiCollectTimerBinding.inflate(layoutInflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        genericViewModel = (ViewModelProvider(requireActivity()).get(LibraryViewModel::class.java))
        checkoutViewModel = (ViewModelProvider(requireActivity()).get(PurchaseViewModel::class.java))
        // If the parcel is absent, the activity is asked to go back rather than opening the
        // screen.
        arguments?.let { args ->
            args.getParcelableCompat<CheckoutOptionsFragmentExtras>(
                "arg_extras",
                CheckoutOptionsFragmentExtras::class.java,
            )?.let {
                extras = it
            } ?: activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // After a 500 ms delay, posts events that hide the player and request a comments refresh.
        Handler().postDelayed({
            postScreenEvents()
        }, 500)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    private fun postScreenEvents() {
        EventBus.getDefault().post(PlayerVisibilityEvent(false))
        EventBus.getDefault().post(CommentsRefreshRequestEvent())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops ticks from reaching a binding whose view has been destroyed.
        countdownTimer?.cancel()
        countdownTimer = null
        pollTimer?.cancel()
        pollTimer = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Five minute countdown shown to the user, and status polling every five seconds over the same window
        countdownTimer = UnlockCountdownTimer(300000L).apply { start() }
        pollTimer = StatusPollTimer(300000L).apply { start() }
    }

    /**
     * Ticks once per second to redraw the remaining time, and on expiry switches to the status
     * screen.
     */
    inner class UnlockCountdownTimer(millis: Long) : CountDownTimer(millis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            updateTimerText(millisUntilFinished)
        }

        override fun onFinish() {
            updateTimerText(0)
            // Clears 00:00 first, then hands off to the payment status screen on the UI thread.
            cancel()
            showPaymentStatus()
        }
    }

    /**
     * CountDownTimer calls onTick right after start and then about every 5000 ms, so a 300000 ms
     * window gives roughly 60 status requests.
     */
    inner class StatusPollTimer(millis: Long) : CountDownTimer(millis, 5000L) {
        override fun onTick(millisUntilFinished: Long) {
            requestPaymentStatus()
        }

        override fun onFinish() {
            cancel()
        }
    }

    /**
     * Pops entries one at a time until only the bottom one is left. For example, a count of 3 runs
     * two pops, and a count of 0 or 1 runs none.
     */
    private fun popAllFragments() {
        val fragmentManager = activity?.supportFragmentManager ?: return // Get FragmentManager
        val backStackCount = fragmentManager.backStackEntryCount

        // Pop all but the bottom entry
        for (i in 0 until backStackCount - 1) {
            fragmentManager.popBackStack()
        }
    }

    private fun showPaymentStatus() {
        activity?.runOnUiThread {
            showPaymentStatusFragment()
        }
    }


    /**
     * Replaces R.id.container and adds the transaction to the back stack, so Back returns here.
     * commitAllowingStateLoss lets the commit go through even when the countdown ends after the
     * activity state was saved. checkoutViewModel.coinCost must be non-null, or the builder call
     * throws.
     */
    private fun showPaymentStatusFragment() {
        activity
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(
                R.animator.slide_fade_in_with_zoom,
                R.animator.slide_fade_out_with_zoom,
                R.animator.slide_fade_in_pop_with_zoom,
                R.animator.slide_fade_out_pop_with_zoom
            )
            ?.replace(
                R.id.container,
                PaymentStatusFragment.newInstance(
                    PaymentStatusFragmentExtras
                        .Builder(checkoutViewModel.coinCost!!)
                        .isCoinPayment(extras.isCoinPayment)
                        .currencyCode(extras.currencyCode)
                        .isRechargedFromUnlock(extras.isRechargedFromUnlock)
                        .coinAmount(extras.amountOfCoins)
                        .rewardsUsed(extras.rewardsUsed)
                        .planAmount(checkoutViewModel.price)
                        .chapterUnlockParams(extras.chapterUnlockParams)
                        .build()
                )
            )
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }

    /**
     * Runs when PaymentStatusSheet reports its result. On success it clears the stack and posts a
     * ShowClickEvent carrying a WalletRechargedEvent for the book and chapter. DeductCoinApiEvent
     * and PaymentCompletedEvent are posted in both cases.
     */
    private fun onPaymentDialogAction(isUnlockSuccessful: Boolean) {
        EventBus.getDefault().post(ScreenOpenedEvent())
        if (isUnlockSuccessful) {
            popAllFragments()
            EventBus.getDefault().post(
                ShowClickEvent(
                    StoryModel("", extras.chapterUnlockParams?.bookId, ""),
                    showPaywall = true,
                    topSourceModel = TopSourceModel()
                ).apply {
                    rechargeEvent = (
                        WalletRechargedEvent(extras.isRechargedFromUnlock, extras.chapterUnlockParams?.chapterId)
                    )
                }
            )
        }
        EventBus.getDefault().post(DeductCoinApiEvent(isUnlockSuccessful, extras.chapterUnlockParams?.bookId))
        EventBus.getDefault().post(PaymentCompletedEvent())
    }

    /**
     * Converts the remaining time to mm:ss. For example, 125000 ms gives minutes 2 % 60 = 2 and
     * seconds 125 % 60 = 5, so the text is "02:05". The text is only written while the TextView is
     * attached.
     */
    private fun updateTimerText(millis: Long) {
        if (getBinding().tvTimer.isAttachedToWindow) {
            val timeText = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
            )
            getBinding().tvTimer.text = timeText
        }
    }

    /**
     * A null response is ignored. Otherwise the sheet is shown with details from the extras, and
     * its listener routes the user's outcome to onPaymentDialogAction.
     */
    private fun handlePaymentResponse(response: PaytmTransactionStatusResponseBody?) {
        response?.let {
            PaymentStatusSheet.Companion.Args(
                validationMsg = it.validationMsg,
                resultStatus = it.resultStatus,
                amount = extras.amountOfCoins.toString(),
                showIdToUnlock = extras.chapterUnlockParams?.bookId,
                episodeCountToUnlock = extras.chapterUnlockParams?.chapterCountToUnlock,
                sourceScreenName = extras.sourceScreenName,
                bookId = extras.chapterUnlockParams?.bookId,
                rechargedSheetListener = RechargedSheetListener { success -> onPaymentDialogAction(success) }
            ).show(activity?.supportFragmentManager)
            PaymentStatusObserver.observe(activity, lifecycle)
            // For any final status, both timers are stopped, so the countdown no longer opens
            // PaymentStatusFragment on expiry.
            if (it.resultStatus != "TXN_PENDING") {
                pollTimer?.cancel()
                countdownTimer?.cancel()
            }
        }
    }

    private fun requestPaymentStatus() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            genericViewModel.verifyPaytmTransaction(
                checkoutViewModel.obfuscatedProfileId!!, checkoutViewModel.coinCost!!
            ).let {
                // The observer is tied to the view lifecycle, so it stops receiving results once
                // the view is destroyed.
                it.observe(viewLifecycleOwner) { response ->
                    if (response != null && response.resultStatus == "TXN_SUCCESS") {
                        genericViewModel.logModuleAnalytics(
                            extras.amount, extras.currencyCode, extras.coupon, extras.moduleName.orEmpty(),
                            extras.amount, extras.amountOfCoins,
                            checkoutViewModel.lastChapterId, extras.chapterUnlockParams?.bookId,
                            extras.chapterUnlockParams?.chapterId, extras.chapterUnlockParams?.entityId,
                            extras.chapterUnlockParams?.entityType, checkoutViewModel.obfuscatedProfileId,
                        )
                        // Before showing the result sheet, stops further polling and cancels any
                        // payment job the view model still has running.
                        pollTimer?.cancel()
                        genericViewModel.getPaymentJob()?.cancel()
                        handlePaymentResponse(response)
                        checkoutViewModel.isRenewal = false
                    }
                }
            }
        }
    }
}
