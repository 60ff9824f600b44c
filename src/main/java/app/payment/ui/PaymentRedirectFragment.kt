/*
 * Hosts a WebView that submits a gateway redirect form passed in the arguments. It watches for the
 * gateway's validation URL, then replaces itself with a PaymentStatusFragment built from the
 * shared PurchaseViewModel and the checkout extras. onCreate reads bankForm and extras and
 * attaches the view model that replaceWithStatusFragment later reads. onViewCreated turns the form
 * into self-submitting HTML. toggleCancelDialog lets the user leave early by the same route to the
 * status screen.
 */
package app.payment.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.base.BaseFragment
import app.checkout.PurchaseViewModel
import app.databinding.PaymentFormBinding2
import app.events.CommentsRefreshRequestEvent
import app.events.PlayerVisibilityEvent
import app.share.getParcelableCompat
import app.share.getSerializableCompat
import com.prinelix.novel.R
import com.prinelix.novel.app.payments.models.PaymentStatusFragmentExtras
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionNetBankingResponseBankForm
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras

class PaymentRedirectFragment : BaseFragment<PaymentFormBinding2, ViewModel>() {
    /**
     * Kept so toggleCancelDialog can tell whether the popup is showing, and so the stay and leave
     * handlers can dismiss it.
     */
    private var dialog: AlertDialog? = null
    protected override fun getViewModelClass(): Class<ViewModel>? {
        return null
    }

    protected override fun createBinding(): PaymentFormBinding2 {
        return PaymentFormBinding2.inflate(layoutInflater)
    }

    /**
     * Stays null when no form argument was given, in which case onViewCreated loads nothing into
     * the WebView.
     */
    private var bankForm: PaytmProcessTransactionNetBankingResponseBankForm? = null
    private lateinit var extras: CheckoutOptionsFragmentExtras
    lateinit var checkoutViewModel: PurchaseViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so any fragment of the same activity that asks for
        // PurchaseViewModel gets this instance. coinCost and price are read from it when leaving.
        checkoutViewModel = ViewModelProvider(requireActivity()).get(
            PurchaseViewModel::class.java
        )
        val arguments: Bundle? = arguments
        if (arguments != null) {
            this.bankForm =
                arguments.getSerializableCompat(
                    ARG_FORM,
                    PaytmProcessTransactionNetBankingResponseBankForm::class.java
                )
            val extras =
                arguments.getParcelableCompat(
                    ARG_EXTRAS,
                    CheckoutOptionsFragmentExtras::class.java
                )
            // The status screen cannot be built without extras, so the fragment asks the activity
            // to go back and returns early.
            if (extras == null) {
                activity?.onBackPressed()
                return
            }
            this.extras = extras
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The no-argument Handler binds to the looper of the calling thread, which here is the
        // main thread, so the events are posted 800 ms later on the UI thread.
        Handler().postDelayed({ postPaymentEvents() }, 800)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (bankForm != null) {
            // Hidden inputs of a form that submits itself to the gateway on load.
            val sb: StringBuilder = StringBuilder("")
            val formContent: Map<String, String>? = bankForm!!
                .paytmProcessTransactionNetBankingResponseRedirectForm
                .paytmProcessTransactionNetBankingResponseFormContent
            // A null or empty map still produces a form with no inputs, and that form is still
            // submitted.
            if ((formContent != null) && formContent.size > 0) {
                for (entry in formContent.entries) {
                    // Keys and values are HTML-escaped first, so a quote or angle bracket cannot
                    // end the attribute early. Example: the value a'b becomes a&#39;b.
                    sb.append(
                        "  <input type='hidden' name='%fieldname%' value='%valuename%'><br>".replace(
                            "%fieldname%", TextUtils.htmlEncode(entry.key)
                        ).replace("%valuename%", TextUtils.htmlEncode(entry.value))
                    )
                }
            }
            val actionUrl: String? = bankForm!!.paytmProcessTransactionNetBankingResponseRedirectForm
                .actionUrl
            val method: String? = bankForm!!.paytmProcessTransactionNetBankingResponseRedirectForm
                .method
            // The body's onload submits the form named frm1, so the WebView navigates to actionUrl
            // as soon as the HTML is loaded. This only works because JavaScript is enabled before
            // loadDataWithBaseURL.
            val html: String = "<!DOCTYPE html><html><body onload='document.frm1.submit()'>" +
                    "<form action='" + actionUrl + "' method='" + method + "' type = '" +
                    bankForm!!.paytmProcessTransactionNetBankingResponseRedirectForm.type +
                    "' name='frm1'>" + sb + "</form></body></html>"
            getBinding().paymentFormWv.setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Mirrors the page load progress, from 0 to 100, into the progress bar.
                    getBinding().wvPb.progress = newProgress
                }
            })
            getBinding().paymentFormWv.setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?
                ): Boolean {
                    // Only a URL containing the validation path is intercepted. Returning true
                    // keeps the WebView from loading it and hands off to the status screen, while
                    // false lets every other URL load normally.
                    if (request != null && request.url != null) {
                        val url: String = request.url.toString()
                        if (url.contains("gateway.example/payment_validated")) {
                            navigateToPaymentStatus()
                            return true
                        }
                    }
                    return false
                }
            })
            getBinding().paymentFormWv.getSettings().setJavaScriptEnabled(true)
            // The HTML is loaded from a string rather than a URL, and the form's action supplies
            // the real destination.
            getBinding().paymentFormWv.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    }

    private fun navigateToPaymentStatus() {
        // Runs the fragment transaction on the UI thread, which both the URL callback and the
        // leave button can reach. If the fragment has no activity, nothing happens.
        getActivity()?.runOnUiThread { replaceWithStatusFragment(this) }
    }

    /**
     * Works as a toggle: calling it while the popup is visible closes it instead of opening a
     * second one.
     */
    fun toggleCancelDialog() {
        if (dialog != null && dialog!!.isShowing()) {
            dialog?.dismiss()
        } else {
            showCancelDialog(requireActivity())
        }
    }

    private fun showCancelDialog(activity: Context) {
        val currentFocus: Int = R.layout.force_cancel_transaction_popup
        val view: View = LayoutInflater.from(activity).inflate(currentFocus, null)
        // Being cancelable lets a back press or an outside tap close the popup, with the same
        // effect as stay.
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(activity).setCancelable(true)
        dialogBuilder.setView(view)
        val stay: View = view.findViewById(R.id.stay)
        val leave: View = view.findViewById(R.id.leave)
        dialog = dialogBuilder.create()
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        if (dialog!!.getWindow() != null) {
            (dialog!!.getWindow()!!).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        stay.setOnClickListener { v: View -> onStayClicked(this, v) }
        leave.setOnClickListener { v: View -> onLeaveClicked(this, v) }
        dialog!!.show()
    }

    companion object {
        private const val ARG_FORM: String = "arg_form"
        private const val ARG_EXTRAS: String = "arg_extras"
        fun newInstance(
            paytmProcessTransactionNetBankingResponseBankForm: PaytmProcessTransactionNetBankingResponseBankForm,
            extras: CheckoutOptionsFragmentExtras
        ): PaymentRedirectFragment {
            val fragment: PaymentRedirectFragment = PaymentRedirectFragment()
            val bundle: Bundle = Bundle()
            bundle.putSerializable(ARG_FORM, paytmProcessTransactionNetBankingResponseBankForm)
            bundle.putParcelable(ARG_EXTRAS, extras)
            fragment.setArguments(bundle)
            return fragment
        }

        private fun onStayClicked(fragment: PaymentRedirectFragment, v: View) {
            fragment.dialog!!.dismiss()
        }

        /**
         * Navigation is requested before the dismiss, and the transaction itself runs later
         * through runOnUiThread.
         */
        private fun onLeaveClicked(fragment: PaymentRedirectFragment, v: View) {
            fragment.navigateToPaymentStatus()
            fragment.dialog?.dismiss()
        }

        private fun replaceWithStatusFragment(fragment: PaymentRedirectFragment) {
            // Each step up to replace is null-safe, so a fragment without an activity or fragment
            // manager returns without navigating. coinCost is asserted non-null and throws if the
            // view model has none.
            val transaction = (fragment.activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                R.animator.slide_fade_in_with_zoom,
                R.animator.slide_fade_out_with_zoom,
                R.animator.slide_fade_in_pop_with_zoom,
                R.animator.slide_fade_out_pop_with_zoom
            ) ?: return).replace(
                R.id.container,
                PaymentStatusFragment.newInstance(
                    PaymentStatusFragmentExtras.Builder(
                        fragment.checkoutViewModel.coinCost!!
                    )
                        .currencyCode(fragment.extras.currencyCode)
                        .isCoinPayment(fragment.extras.isCoinPayment)
                        .isRechargedFromUnlock(fragment.extras.isRechargedFromUnlock)
                        .coinAmount(fragment.extras.amountOfCoins)
                        .rewardsUsed(
                            fragment.extras.rewardsUsed
                        )
                        .planAmount(fragment.checkoutViewModel.price)
                        .chapterUnlockParams(fragment.extras.chapterUnlockParams)
                        .build()
                )
            ) ?: return
            // Adding the transaction to the back stack means a back press from the status screen
            // restores this fragment.
            transaction.addToBackStack(null)
            transaction.commit()
        }

        // Sent shortly after the view is created.
        private fun postPaymentEvents() {
            // Both events go to the default bus, the player visibility one first, then the
            // comments refresh request.
            org.greenrobot.eventbus.EventBus.getDefault().post(PlayerVisibilityEvent(false))
            org.greenrobot.eventbus.EventBus.getDefault().post(CommentsRefreshRequestEvent())
        }
    }
}
