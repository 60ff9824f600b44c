/*
 * Runs the one-time-code step of a Paytm wallet payment. Once six characters are typed, it
 * verifies the code, then fetches the balance, then fetches the transaction result, each through
 * LiveData from the activity-scoped LibraryViewModel, with the user identity read from the shared
 * PurchaseViewModel. Each callback starts the next observation, so the requests always run in
 * order. After a successful verification, only an "F" result leads back to checkout options; every
 * other outcome, null responses included, opens PaymentStatusFragment. A leave dialog, toggled
 * from outside, also leads to the status screen.
 */
package app.payment.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.prinelix.novel.R
import androidx.lifecycle.ViewModel
import app.base.BaseFragment
import app.checkout.PurchaseViewModel
import app.databinding.PaytmUserAuthFragBinding
import com.prinelix.novel.app.payments.models.PaymentStatusFragmentExtras
import com.prinelix.novel.app.payments.models.PaytmFetchBalanceResponseBody
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionWalletResponseBody
import com.prinelix.novel.app.payments.models.PaytmValidateOTPResponseBody
import app.share.getParcelableCompat
import com.prinelix.novel.app.shared.CommonLib
import app.viewmodel.LibraryViewModel
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras

class PaytmOtpFragment : BaseFragment<PaytmUserAuthFragBinding, ViewModel>() {

    lateinit var checkoutViewModel: PurchaseViewModel
    lateinit var genericViewModel: LibraryViewModel
    /**
     * Kept between calls so toggleCancelDialog can tell whether a dialog is showing; each show
     * replaces it with a newly built dialog.
     */
    private var cancelDialog: AlertDialog? = null
    /**
     * Read from the arguments in onCreate and only used in the prompt text.
     */
    private var authPhone: String? = ""
    /**
     * Assigned in onCreate only when the arguments carry it, then passed on unchanged to whichever
     * screen follows.
     */
    private lateinit var extras: CheckoutOptionsFragmentExtras

    companion object {
        /**
         * Stores both values in the arguments, so a fragment the system recreates reads the same
         * values again in onCreate.
         */
        fun newInstance(
            authPhoneNumber: String,
            extras: CheckoutOptionsFragmentExtras
        ): PaytmOtpFragment {
            return PaytmOtpFragment().apply {
                arguments = Bundle().apply {
                    putString("auth_phone", authPhoneNumber)
                    putParcelable("arg_extras", extras)
                }
            }
        }
    }

    override fun getViewModelClass(): Class<ViewModel>? {
        return null
    }

    override fun createBinding(): PaytmUserAuthFragBinding {
        return PaytmUserAuthFragBinding.inflate(layoutInflater)
    }

    /**
     * Each call inflates a new popup and dialog; ColorDrawable(0) is fully transparent, so only
     * the layout's own background shows.
     */
    private fun showCancelDialog(activityContext: Context) {
        val view = LayoutInflater.from(activityContext).inflate(R.layout.force_cancel_transaction_popup, null)

        val builder = AlertDialog.Builder(activityContext)
            .setCancelable(true)

        builder.setView(view)

        val stayButton = view.findViewById<View>(R.id.stay)
        val leaveButton = view.findViewById<View>(R.id.leave)

        cancelDialog = builder.create()
        cancelDialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        stayButton.setOnClickListener { onStayClicked(it) }
        leaveButton.setOnClickListener { onLeaveClicked(it) }

        cancelDialog?.show()
    }

    /**
     * The non-null assertion holds because this listener is only attached to the dialog just
     * stored in cancelDialog.
     */
    private fun onStayClicked(view: View) {
        cancelDialog!!.dismiss()
    }

    /**
     * Leaving moves forward to the status screen rather than back, then closes the dialog.
     */
    private fun onLeaveClicked(view: View) {
        openPaymentStatus()
        cancelDialog?.dismiss()
    }

    /**
     * Shows a dialog when none was built yet or the last one is hidden; otherwise it dismisses the
     * visible one.
     */
    fun toggleCancelDialog() {
        if (cancelDialog == null || cancelDialog!!.isShowing == false) {
            showCancelDialog(requireActivity())
        } else {
            cancelDialog?.dismiss()
        }
    }

    /**
     * Does nothing when the fragment is detached, since activity is then null.
     */
    private fun openPaymentStatus() {
        activity?.runOnUiThread {
            replaceWithPaymentStatus()
        }
    }

    /**
     * The replacement goes on the back stack, so back returns to this screen; coinCost must
     * already be set, or the non-null assertion throws.
     */
    private fun replaceWithPaymentStatus() {
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                R.animator.slide_fade_in_with_zoom,
                R.animator.slide_fade_out_with_zoom,
                R.animator.slide_fade_in_pop_with_zoom,
                R.animator.slide_fade_out_pop_with_zoom
            )
            ?.replace(
                R.id.container, PaymentStatusFragment.newInstance(
                    PaymentStatusFragmentExtras.Builder(checkoutViewModel.coinCost!!).apply {
                        // The price and coin cost come from the shared view model, while every
                        // other field comes from the extras given to this fragment.
                        currencyCode(extras.currencyCode)
                        isCoinPayment(extras.isCoinPayment)
                        isRechargedFromUnlock(extras.isRechargedFromUnlock)
                        coinAmount(extras.amountOfCoins)
                        rewardsUsed(extras.rewardsUsed)
                        planAmount(checkoutViewModel.price)
                        chapterUnlockParams(extras.chapterUnlockParams)
                    }.build()
                )

            )?.addToBackStack(null)
            ?.commit()
    }

    private fun showPaymentFailure() {
        activity?.runOnUiThread {
            replaceWithPaymentFailure()
        }
    }

    /**
     * Reopens the checkout options with the same extras, so another payment method can be chosen.
     */
    private fun replaceWithPaymentFailure() {
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                R.animator.slide_fade_in_with_zoom,
                R.animator.slide_fade_out_with_zoom,
                R.animator.slide_fade_in_pop_with_zoom,
                R.animator.slide_fade_out_pop_with_zoom
            )
            ?.replace(
                R.id.container, CheckoutOptionsFragment3.newInstance(extras)
            )?.addToBackStack(null)
            ?.commit()
    }

    /**
     * The touch block stays until hideProgress or onDestroyView clears the flag.
     */
    private fun showProgress() {
        getBinding().otpPb.visibility = View.VISIBLE
        // Block touches on the window while a request is running
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Runs 500 ms after onViewCreated, so the view may already be destroyed; the guard skips
     * focusing then.
     */
    private fun focusOtpField() {
        if (!hasBinding()) return

        getBinding().otpEdt.requestFocus()
        CommonLib.showSoftKeyboard(getBinding().otpEdt)
    }

    private fun hideProgress() {
        getBinding().otpPb.visibility = View.GONE
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private val otpTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Fires only at exactly six characters: "12345" does nothing, "123456" verifies, a
            // seventh character does not, and deleting back to six verifies again.
            if (s != null && s.length == 6) {
                onOtpTextEntered(s.toString())
            }
        }
    }

    /**
     * Each attempt creates a new LiveData observed with the fragment as owner, so its observers
     * live until the fragment is destroyed, not just its view. Missing identity values become
     * empty strings here, while later steps assert non-null.
     */
    private fun requestOtpVerification(otpInput: String) {
        showProgress()
        val obfuscatedProfileId = checkoutViewModel.obfuscatedProfileId?:""
        val userName = checkoutViewModel.userName?:""
        val verifyOtpLiveData = genericViewModel.verifyOtp(obfuscatedProfileId, userName, otpInput)
        verifyOtpLiveData.observe(this) { response ->
            handleOtpValidation(response as PaytmValidateOTPResponseBody?)
        }
    }

    private fun onOtpTextEntered(otpInput: String) {
        requestOtpVerification(otpInput)
    }

    private fun handleOtpValidation(response: PaytmValidateOTPResponseBody?) {
        if (response != null) {
            // Both a "SUCCESS" status and the authenticated flag are required; anything else marks
            // the field with an error and stays here.
            if (response.resultInfo.resultStatus == "SUCCESS" && response.authenticated) {
                val obfuscatedProfileId = checkoutViewModel.obfuscatedProfileId!!
                val userName = checkoutViewModel.userName!!
                val fetchBalanceLiveData =
                    genericViewModel.checkPaymentStatus(obfuscatedProfileId, userName)
                fetchBalanceLiveData.observe(this) { response ->
                    handleBalanceFetch(response as PaytmFetchBalanceResponseBody?)
                }
            } else {
                getBinding().otpEdt.error = "Incorrect OTP"
            }
        } else {
            getBinding().otpEdt.error = "Incorrect OTP"
        }
        // This runs once the balance observer is registered, not when the balance returns, so
        // touches can be unblocked while the balance and transaction requests are still pending.
        hideProgress()
    }

    /**
     * A null response or missing balance info skips the transaction fetch and goes straight to the
     * status screen.
     */
    private fun handleBalanceFetch(response: PaytmFetchBalanceResponseBody?) {
        if (response != null) {
            val balanceInfo = response.paytmFetchBalanceResponseBalanceInfo
            if (balanceInfo != null) {
                val obfuscatedProfileId = checkoutViewModel.obfuscatedProfileId!!
                val userName = checkoutViewModel.userName!!
                val liveData =
                    genericViewModel.fetchPaymentStatus(obfuscatedProfileId, userName)
                liveData.observe(this) { response ->
                    handleTransactionResult(response as PaytmProcessTransactionWalletResponseBody?)

                }
            } else {
                openPaymentStatus()
            }

        } else {
            openPaymentStatus()
        }
    }

    /**
     * Only "F" routes to the failure path; "S", any other code and a null response all open the
     * status screen.
     */
    private fun handleTransactionResult(response: PaytmProcessTransactionWalletResponseBody?) {
        if (response != null) {
            if (response.resultInfo.resultStatus == "S") {
                openPaymentStatus()
            } else if (response.resultInfo.resultStatus == "F") {
                showPaymentFailure()
            } else {
                openPaymentStatus()
            }
        } else {
            openPaymentStatus()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkoutViewModel = ViewModelProvider(requireActivity()).get(PurchaseViewModel::class.java)
        genericViewModel = ViewModelProvider(requireActivity()).get(LibraryViewModel::class.java)
        val args = this.arguments
        if (args != null) {
            this.authPhone = args.getString("auth_phone")
            // When the extras cannot be read, the activity is asked to go back, and extras stays
            // unassigned.
            args.getParcelableCompat(
                "arg_extras",
                CheckoutOptionsFragmentExtras::class.java
            )?.let { extras = it } ?: activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // The watcher is removed before the view is torn down, so late text events cannot trigger
        // verification on a dead getBinding().
        if (getBinding().otpEdt != null) {
            getBinding().otpEdt.removeTextChangedListener(otpTextWatcher)
            CommonLib.hideKeyboardForView(getBinding().otpEdt)
        }
        // Clears a touch block left by a request that was still running when the view went away.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().otpPhoneTv.text = "Please enter OTP sent by Paytm on $authPhone"
        // The no-argument Handler posts to the current thread's looper, so focusing and the
        // keyboard come half a second after the view is created.
        Handler().postDelayed({ focusOtpField() }, 500)
        // Removed again in onDestroyView, so each new view gets exactly one watcher.
        getBinding().otpEdt.addTextChangedListener(otpTextWatcher)
    }

}
