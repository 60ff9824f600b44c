/*
 * Shows a checkout screen with two buttons, and routes the user either to a payment status screen
 * or back to an earlier screen. Its state comes from the arguments read in onCreate and from a
 * PurchaseViewModel scoped to the activity, which supplies the retry count, price and unlock
 * params. The primary button launches an external app if it is installed, then swaps in
 * PaymentStatusFragment on the main thread. The secondary button trims the back stack and posts an
 * EventBus event chosen by payment type and retry count. A stay/leave dialog, toggled from
 * outside, reaches the same status screen through its leave button.
 */
package app.payment.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.checkout.PurchaseViewModel
import app.databinding.PaytmWalletErrorFragBinding
import app.events.OpenPrimeReferralFragment
import app.events.PlayerVisibilityEvent
import app.events.ShowClickEvent
import app.share.getParcelableCompat
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.payments.models.PaymentStatusFragmentExtras
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus

class CheckoutOptionsFragment3 : BaseFragment<PaytmWalletErrorFragBinding, ViewModel>() {

    /**
     * Holds the dialog from the latest showCancelDialog call; toggleCancelDialog reads it to
     * choose between dismissing and building a new one.
     */
    private var cancelDialog: AlertDialog? = null
    private lateinit var extras: CheckoutOptionsFragmentExtras
    /**
     * Set only by the continue button; onDestroyView posts PlayerVisibilityEvent(true) when it is
     * true.
     */
    private var refreshRequested = false

    /**
     * Fetched from the activity's ViewModelProvider, so other fragments of the same activity share
     * its retry count, price and unlock params.
     */
    lateinit var checkoutViewModel: PurchaseViewModel

    override fun getViewModelClass(): Class<ViewModel>? = null

    /**
     * Creates the View Binding instance
     */
    override fun createBinding(): PaytmWalletErrorFragBinding {
        return PaytmWalletErrorFragBinding.inflate(layoutInflater)
    }

    private fun showCancelDialog(context: Context) {
        val messageView = LayoutInflater.from(context).inflate(R.layout.force_cancel_transaction_popup, null)
        // The popup is inflated without a parent, and the window background is made transparent,
        // so only the layout's own background shows.
        cancelDialog = AlertDialog.Builder(context).setCancelable(true).setView(messageView).create()
        if (cancelDialog?.window != null) {
            cancelDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val stay = messageView.findViewById<View>(R.id.stay)
        stay.setOnClickListener { onStayClicked(it) }

        val leave = messageView.findViewById<View>(R.id.leave)
        leave.setOnClickListener { onLeaveClicked(it) }

        // Each call builds a new dialog and overwrites the field, so later toggles act on this
        // newest one.
        cancelDialog!!.show()
    }

    private fun onStayClicked(view: View) {
        cancelDialog!!.dismiss()
    }

    private fun onLeaveClicked(view: View) {
        openPaymentStatusOnUiThread()
        cancelDialog?.dismiss()
    }

     /**
      * Dismisses the dialog if it is showing, otherwise builds and shows a new one;
      * requireActivity throws if the fragment is not attached.
      */
     fun toggleCancelDialog() {
        if (cancelDialog?.isShowing == true) {
            cancelDialog?.dismiss()
        } else {
            showCancelDialog(requireActivity())
        }
    }

    private fun openPaymentStatusOnUiThread() {
        // Runs through the activity, so nothing happens when the fragment is detached.
        activity?.runOnUiThread{
            showPaymentStatusFragment()
        }
    }

    private fun showPaymentStatusFragment() {
        val activity = activity
        if (activity == null) {
            return
        }
        // Replaces the container with the status screen and adds it to the back stack, so back
        // returns here; retryCount must be non-null at this point.
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom,
                R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom
            )
            .replace(
                R.id.container,
                PaymentStatusFragment.newInstance(
                    PaymentStatusFragmentExtras.Builder(checkoutViewModel.retryCount!!)
                        .isCoinPayment(extras.isCoinPayment)
                        .chapterUnlockParams(extras.chapterUnlockParams)
                        .rewardsUsed(extras.rewardsUsed)
                        .planAmount(checkoutViewModel.price)
                        .build()
                )
            )
            .addToBackStack(null)
            .commit()
    }

    private fun onOpenPaytmClicked(view: View) {
        // The launch intent is null when that package is not installed; the status screen opens in
        // either case.
        val intent = RadioLyApplication.getInstance().packageManager.getLaunchIntentForPackage("net.one97.paytm")
        if (intent != null) {
            startActivity(intent)
        }
        openPaymentStatusOnUiThread()
    }

    private fun onContinueClicked(view: View) {
        refreshRequested = true
        clearBackStack()
        // Coin payments post no event. Otherwise a retry count of exactly 2 reopens the unlocked
        // book by its id, and any other count, including null, opens the referral screen.
        if (!extras.isCoinPayment) {
            val retryCount = checkoutViewModel.retryCount
            if (retryCount == 2) {
                val unlockShow = checkoutViewModel.chapterUnlockParams

                EventBus.getDefault().post(
                    ShowClickEvent(
                        StoryModel("", unlockShow?.bookId, ""),
                        true, TopSourceModel()
                    )
                )
            } else {
                EventBus.getDefault().post(
                    OpenPrimeReferralFragment("user", null, "", "", "", "", "", false, 1, -1, -1, -1, -1)
                )
            }
        }
    }

    fun clearBackStack() {
        val fm = requireActivity().supportFragmentManager
        // Pops every entry but the bottom one: with 4 entries the loop runs 3 times and 1 remains;
        // with 0 or 1 entries it does not run.
        for (i in 0 until fm.backStackEntryCount - 1) {
            fm.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The shared view model is fetched before super.onCreate.
        checkoutViewModel = ViewModelProvider(requireActivity()).get(PurchaseViewModel::class.java)

        val extras = arguments?.getParcelableCompat("arg_extras", CheckoutOptionsFragmentExtras::class.java)
        if (extras != null) {
            this.extras = extras
        } else {
            // Without the arguments, the activity is asked to go back instead of showing this
            // screen.
            activity?.onBackPressed()
        }

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (refreshRequested) {
            EventBus.getDefault().post(PlayerVisibilityEvent(true))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().primaryButton.setOnClickListener { onOpenPaytmClicked(it) }

        getBinding().secondaryButton.setOnClickListener { onContinueClicked(it) }
    }

    companion object {
        @JvmStatic
        fun newInstance(extras: CheckoutOptionsFragmentExtras) =
            CheckoutOptionsFragment3().apply {
                // Stored under the same key that onCreate reads.
                arguments = Bundle().apply {
                    putParcelable("arg_extras", extras)
                }
            }
    }
}
